package core;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that loads its content (BaseContentLoaderFragment) and the presenter that loads it: the
 * presenter tells the screen to show its content, its base layout or an error.
 */
public interface ContentLoaderContract {

    interface ContentLoaderCallback {
        void showTimeoutError();

        void showContent();

        void showOffline();

        void showCertificateError();

        void showUnexpectedError();

        void showFunctionalityUnavailable();

        void inflateBaseLayout();
    }

    interface ContentLoaderPresenter {
        void attachView(LifecycleOwner owner);

        void register(ContentLoaderCallback callback);

        void load();

        void resume();

        void pause();

        void detachView();
    }
}
