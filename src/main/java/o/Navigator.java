package o;

/**
 * The navigator a presenter (o.BasePresenter) is built with; o.LockRoutingPresenter clears its back
 * stack and navigates.
 */
public interface Navigator {
    void clearBackStack();

    void navigateTo(int destination);
}
