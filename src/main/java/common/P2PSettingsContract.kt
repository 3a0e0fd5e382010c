package common

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import kotlinx.coroutines.CoroutineScope

/** The P2P settings load and save between a screen hosting the P2P activation and its presenter. */
interface P2PSettingsContract {

    interface View {
        /** The scope the presenter loads and saves in, tied to the view's lifetime. */
        val scope: CoroutineScope

        fun showLoading()

        fun onSettingsLoaded(response: P2PSettingsResponse)

        fun onSettingsChanged(response: P2PSettingsResponse)

        fun showSettingsError()
    }

    interface Presenter {
        fun attachView(view: View)

        fun saveSettings()
    }
}
