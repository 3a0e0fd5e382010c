package common;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

/**
 * The P2P settings screen (SettingsP2PFragment) and its presenter: the screen shows whether
 * receiving money is on and hosts the activation step.
 */
public interface P2PSettings {

    interface View {
        void bindActivateButton();

        void showStateNotActivated();

        void showSettings(P2PSettingsResponse settings);

        void showTokenDialog();

        void showActivationFragment();

        void showActivated();

        void loadSettings(P2PSettingsResponse settings);

        void showError();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void attach(View view);

        void onSettingsLoaded(P2PSettingsResponse settings);

        /** The user tapped the activate button. */
        void onActivateClicked();
    }
}
