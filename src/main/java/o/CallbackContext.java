package o;

/**
 * The context a ViewCallback's event comes with; StringifyCallback ignores it and no caller calls a
 * member of it.
 */
public interface CallbackContext {
}
