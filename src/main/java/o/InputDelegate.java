package o;

/**
 * The delegate ResumeHandler forwards each input to.
 */
public interface InputDelegate {
    HandlerResult handle(HandlerInput input);
}
