/*
 * Subtype of CaptureCallbackBase that declares no methods of its own.
 */
package o;

public interface SessionCaptureCallback extends CaptureCallbackBase {
}
