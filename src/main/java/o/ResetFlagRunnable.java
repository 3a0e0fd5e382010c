package o;

public final class ResetFlagRunnable implements Runnable {
    private ActionMenuPresenter presenter;

    @Override
    public final void run() {
        // Clears the presenter's alert flag so another alert may be shown.
        this.presenter.alertShowing = false;
    }

    public ResetFlagRunnable(ActionMenuPresenter actionMenuPresenter) {
        this.presenter = actionMenuPresenter;
    }
}
