package o;

/**
 * What MessageFactory (from an object and a VisibilityListener) and MessageHandlerFactory (from a
 * MessageSource) make; no caller reads a member of it.
 */
public final class MessageHandler {
    final Object value;
    final VisibilityListener listener;
    final MessageSource source;

    public MessageHandler(Object value, VisibilityListener listener) {
        this.value = value;
        this.listener = listener;
        this.source = null;
    }

    public MessageHandler(MessageSource source) {
        this.value = null;
        this.listener = null;
        this.source = source;
    }
}
