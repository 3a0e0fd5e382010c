package o;

public final class StateRefresher implements Runnable {
    private RefreshableState state;

    @Override
    public final void run() {
        RefreshableState state = this.state;
        NullChecks.checkNotNullValue(state, "");
        state.refresh();
    }

    public StateRefresher(RefreshableState state) {
        this.state = state;
    }
}
