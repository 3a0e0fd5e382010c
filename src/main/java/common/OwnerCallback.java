package common;

/** What common.OwnerRunnable runs once the owner's work is no longer in progress. */
public interface OwnerCallback {
    void invoke();
}
