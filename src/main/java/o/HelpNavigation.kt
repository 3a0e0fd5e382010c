/*
 * Declares two help-screen contracts: HelpActions receives link, navigation, message, email and
 * intent requests, reporting path "/help" and always enabled; Lifecycle receives a HelpActions
 * through onAttach plus start, refresh, open, stop and close events.
 */
package o

import android.content.Intent

interface HelpNavigation {
    interface HelpActions : MediaMetadataProvider {
        fun onOpenUrl(url: String)

        fun onNavigate(route: String)

        fun onMessage(destination: String)

        fun onLink(email: String)

        fun onEmail(email: String)

        fun startActivity(intent: Intent)

        override fun path(): String? = "/help"

        override fun isEnabled() = true
    }

    interface Lifecycle {
        fun onAttach(actions: HelpActions)

        fun onStart()

        fun onRefresh()

        fun onOpen()

        fun onStop()

        fun onClose()
    }
}
