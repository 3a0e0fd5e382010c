package common;

/**
 * A screen's loading state: whether it is loading and the error message it shows, if any.
 */
public interface LoadingState {
    String getErrorMessage();

    boolean isLoading();
}
