package o;

public final class ResumeHandler implements InputHandler {
    public InputDelegate handler;

    @Override
    public final HandlerResult handle(HandlerInput input) {
        NullChecks.checkParameter(input, "");
        InputDelegate delegate = this.handler;
        // The handler must be assigned before handle is called.
        if (delegate == null) {
            NullChecks.throwUninitialized("");
            delegate = null;
        }
        return delegate.handle(input);
    }
}
