/*
 * Pairs a lifecycle-aware view that shows loading, hides it and shows a titled error, with a
 * listener that is attached to such a view and told when it is ready.
 */
package common;

import androidx.lifecycle.LifecycleOwner;

public interface LoadingContract {

    public interface LoadingView extends LifecycleOwner {
        void hideLoading();

        void showError(String str, String str2);

        void showLoading();
    }

    public interface ResultListener {
        void onAttach(LoadingView loadingView);

        void onReady();
    }
}
