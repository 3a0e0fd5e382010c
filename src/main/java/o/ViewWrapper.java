package o;

/** What o.ViewWrapperFactory makes over the listener it is given. */
public final class ViewWrapper {
    public final Object listener;

    public ViewWrapper(Object listener) {
        this.listener = listener;
    }
}
