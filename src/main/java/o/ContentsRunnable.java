/*
 * Runnable that shows loading on the presenter's view, starts a STANDARD request whose result goes
 * to ContentsPresenter.handleResult, and signals completion right after execute returns, not from
 * the result callback.
 */
package o;

public final class ContentsRunnable implements Runnable {
    private ContentsPresenter presenter;

    @Override
    public final void run() {
        ContentsPresenter related = presenter;
        ((LoadingContract.View) related.view).showLoading();
        related.requestHandler.execute(RequestTypes.Defaults.STANDARD,
                result -> ContentsPresenter.handleResult(related, result),
                related.view);
        related.completion.notifyDone();
    }

    public ContentsRunnable(ContentsPresenter related) {
        this.presenter = related;
    }
}
