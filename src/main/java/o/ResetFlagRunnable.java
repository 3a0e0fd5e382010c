/*
 * A Runnable that sets the given NetworkErrorPresenter's errorShown flag back to false when it
 * runs.
 */
package o;

public final class ResetFlagRunnable implements Runnable {
    private NetworkErrorPresenter presenter;

    @Override
    public final void run() {
        this.presenter.errorShown = false;
    }

    public ResetFlagRunnable(NetworkErrorPresenter actionMenuPresenter) {
        this.presenter = actionMenuPresenter;
    }
}
