package o;

/**
 * Base of o.TitleTextView; the tree names no members.
 */
public interface TitleMarginBottom {
}
