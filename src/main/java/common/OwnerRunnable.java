package common;

public final class OwnerRunnable implements Runnable {
    private OwnerRef owner;
    private OwnerCallback callback;
    
    @Override
    public final void run() {
        // The flag is reached through the base type's outer reference
        OwnerRefBase ownerBase = owner;
        // Cleared before the callback runs, so the callback can start new work and set the flag
        // again.
        ownerBase.this$0.inProgress = false;
        callback.invoke();
    }

    public OwnerRunnable(OwnerRef owner, OwnerCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
