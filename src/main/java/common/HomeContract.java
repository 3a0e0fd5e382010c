package common;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.scheme.sdk.model.Experiment;
import util.ScreenTrackable;

/**
 * The home screen's contract: the presenter HomeFragment drives through its lifecycle, and the
 * fragment as the presenter's view.
 */
public interface HomeContract {

    /** What the presenter asks of the home screen. */
    interface ExperimentListener {
        /** An experiment result to show as a message; null shows nothing. */
        void onExperimentResult(Experiment experiment);

        /** Reloads the home content. */
        void onRefresh();

        /** Opens the location registration when the location permission is missing. */
        void checkRegistrationLocation();
    }

    interface HomePresenter {
        void attachView(ExperimentListener view);

        void onResume();

        void onPause();

        void onDestroy();
    }

    /** The home screen as the other version's presenter sees it (internal.HomeViewStub stands for it). */
    interface View extends ScreenTrackable, LifecycleOwner {
        /** Asks for the location permission. */
        void askLocationPermissionNeeded();

        /** Reloads the home content. */
        void onRefresh();

        /** Shows an experiment's debug notification. */
        void showExperimentDebugNotification(Experiment experiment);
    }
}
