package o;

/**
 * The styled resources a NewTabHandler is made with; no member is called.
 */
public interface StyleableRes {
}
