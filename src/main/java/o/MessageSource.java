package o;

/**
 * Where a MessageHandler's messages come from; no member is called.
 */
public interface MessageSource {
}
