package o;

/**
 * Holds the view contract that onRemoveQueueItem fills with empty callbacks.
 */
public interface setFlags {
    interface onNavigationEvent {
        void extraCallbackWithResult();

        void extraCallbackWithResult(String str);
    }
}
