package common

import android.content.Intent
import ch.melrivel.payment.business.inapplinks.AppLink

/**
 * The deep-link screen (DeepLinkResolverActivity, the VIEW handler of melrivel://ch.melrivel.wallet/...)
 * and its presenter, which decides where the link leads: its target screen, home, the start screen
 * of a not yet activated user, or back to the caller.
 */
interface DeepLinkResolverContract {
    interface View {
        fun updateVisuals()

        fun openStartScreen()

        fun openAppLink(link: AppLink)

        fun openHome()

        fun closeTask()
    }

    interface Presenter {
        fun onViewCreated(view: View, intent: Intent?)

        fun onViewResumed()

        fun onViewDestroyed()

        fun onUpdateVisuals()
    }
}
