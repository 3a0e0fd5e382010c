package core;

/**
 * A screen shown as an overlay; a failed token verification there closes the token dialog and
 * shows a general error instead.
 */
public interface OverlayActivity {
}
