package o;

/**
 * Base of the camera modes (o.AwbMode); the tree names no members.
 */
public interface BaseMode {
}
