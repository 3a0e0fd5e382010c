package o;

/** What o.UpdateStateFactory makes over the context, view and listener it is given. */
public final class StateUpdater {
    public final android.content.Context context;
    public final StateView view;
    public final StateListener listener;

    public StateUpdater(android.content.Context context, StateView view, StateListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }
}
