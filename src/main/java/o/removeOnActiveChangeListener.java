package o;

/**
 * Holds the view contract that onRemoveQueueItemAt stands in for; nothing calls a member of it.
 */
public interface removeOnActiveChangeListener {
    interface onMessageChannelReady {
    }
}
