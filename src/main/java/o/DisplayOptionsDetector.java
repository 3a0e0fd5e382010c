package o;

/**
 * Detector of display options; it declares no members of its own.
 */
public interface DisplayOptionsDetector {
}
