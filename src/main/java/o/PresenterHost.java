package o;

/**
 * A step of a registration flow that its host asks for its title and whether it may go on; the
 * retry and release hooks do nothing unless the step overrides them.
 */
public interface PresenterHost {
    String getTitle();

    boolean canProceed();

    default void onRelease() {
    }

    default void onRetry() {
    }
}
