package common;

/**
 * The button of the "payment slip is being processed" dialog: the request is taken as done.
 */
public final class RetryClickListener implements Runnable {
    private final ResultCallback callback;

    public RetryClickListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
