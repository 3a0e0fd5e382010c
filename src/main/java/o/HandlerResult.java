package o;

/**
 * The result an InputHandler returns; ResumeHandler calls no member of it.
 */
public interface HandlerResult {
}
