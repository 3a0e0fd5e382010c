package o;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the listener a content screen tells its loading states to (LoadingStateLogger is one).
 */
public interface ViewStateHolder {

    interface LoadingStateListener extends LifecycleOwner {
        void showLoadingFailed();

        void showLoadingInProgress();

        void showLoadingFailedDueToOffline();

        void showLoadedContent();

        void showLoadingFailedDueToUnexpectedResponse();

        void showLoadingFailedDueToCertIssue();

        void showNotAvailableInDemoMode();
    }
}
