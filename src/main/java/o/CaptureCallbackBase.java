package o;

/**
 * Base of the capture session callbacks (o.SessionCaptureCallback); the tree names no members.
 */
public interface CaptureCallbackBase {
}
