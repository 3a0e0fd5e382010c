package o;

/**
 * Base of the message listeners (o.DialogShownListener); the tree names no members.
 */
public interface MessageBase {
}
