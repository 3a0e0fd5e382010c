package helpers;

/**
 * What a screen hosting fragments offers them for showing its loading state.
 */
public interface LoadingHost {

    /**
     * A host that shows and hides a loading indicator when its fragments ask it to.
     */
    interface LoadingListener {
        void showLoading();

        void hideLoading();
    }
}
