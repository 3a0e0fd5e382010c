package o;

/**
 * Base of o.drawableHotspotChanged; the tree names no members.
 */
public class getThumbTextPadding {
}
