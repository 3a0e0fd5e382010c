package app;

/** What app.ValidateActionFactory makes over the layout, long source, auth manager and controller proxy it is given. */
public final class ValidateCustomAction {
    public final LayoutConfig layoutConfig;
    public final LongSource longSource;
    public final o.AuthManager authManager;
    public final MediaControllerProxy proxy;

    public ValidateCustomAction(LayoutConfig layoutConfig, LongSource longSource, o.AuthManager authManager, MediaControllerProxy proxy) {
        this.layoutConfig = layoutConfig;
        this.longSource = longSource;
        this.authManager = authManager;
        this.proxy = proxy;
    }
}
