package common;

/**
 * A fragment that counts as a screen: the base activity reports it to its presenter when it resumes.
 */
public interface ScreenView {
}
