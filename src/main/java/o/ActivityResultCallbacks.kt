/*
 * Declares a presenter and view pair around P2PSettingsResponse. The presenter receives its
 * ConnectionCallbacks view through extraCallback(view) and can be handed settings, while the view
 * gets notices for settings that are unavailable or restricted and for settings results.
 */
package o

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse

interface ActivityResultCallbacks {

    interface Presenter : UpdatablePresenter {

        fun extraCallback(view: ConnectionCallbacks)

        fun extraCallbackWithResult()

        fun extraCallbackWithResult(settings: P2PSettingsResponse)
    }

    interface ConnectionCallbacks : LogoScreen, UpdatableView {

        fun ICustomTabsCallback()

        fun onSettingsUnavailable()

        fun onSettingsRestricted()

        fun extraCallback()

        fun extraCallbackWithResult()

        fun extraCallbackWithResult(settings: P2PSettingsResponse)

        fun onNavigationEvent()

        fun onNavigationEvent(settings: P2PSettingsResponse)
    }
}
