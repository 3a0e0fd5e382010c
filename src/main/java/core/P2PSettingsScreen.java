package core;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

/**
 * The P2P settings screen: told when the settings change or have loaded, it passes them on to its
 * content fragment when that fragment is a {@link Listener}.
 */
public interface P2PSettingsScreen {
    void onSettingsEvent();

    void onSettingsLoaded(P2PSettingsResponse response);

    /** A content fragment that shows the settings and handles settings events. */
    interface Listener {
        void handleSettingsEvent();

        void showSettings(P2PSettingsResponse response);
    }
}
