package core;

/**
 * A screen shown full screen; a failed token verification there closes the token dialog and shows
 * a general error instead.
 */
public interface FullScreenActivity {
}
