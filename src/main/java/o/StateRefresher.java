package o;

public final class StateRefresher implements Runnable {
    private Refreshable state;

    @Override
    public final void run() {
        Refreshable state = this.state;
        NullChecks.checkNotNullValue(state, "");
        state.refresh();
    }

    public StateRefresher(Refreshable state) {
        this.state = state;
    }
}
