package o;

/**
 * A handler that a HandlerRegistry lists; no caller calls a member of it.
 */
public interface RegisteredHandler {
}
