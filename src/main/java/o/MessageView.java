package o;

/**
 * The message role of a marketing item list's view (o.MarketingItemsContract.View); it names no
 * members of its own.
 */
public interface MessageView {
}
