/*
 * Pairs a playback presenter, which takes play and pause requests, with a view that shows a title,
 * subtitle, loading state, messages and errors and handles skipping back; both extend the shared
 * base contract.
 */
package o;

import common.BaseContract;

public interface PlaybackState extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void play();

        void pause();
    }

    interface View extends BaseContract.View {

        void showTitle(String text);

        void showSubtitle(String text);

        void showLoading();

        void onSkipPrevious();

        void showError(Throwable error);

        void hideLoading();

        void showMessage(String text);
    }
}
