package o;

/**
 * Handles one input and returns its result (ResumeHandler hands it to its delegate).
 */
public interface InputHandler {
    HandlerResult handle(HandlerInput input);
}
