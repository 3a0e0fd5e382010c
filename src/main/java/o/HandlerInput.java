package o;

/**
 * The input an InputHandler handles; ResumeHandler calls no member of it.
 */
public interface HandlerInput {
}
