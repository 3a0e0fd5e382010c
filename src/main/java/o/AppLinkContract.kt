package o

import android.content.Intent
import ch.melrivel.payment.business.inapplinks.AppLink

public interface AppLinkContract {
    interface View {
        fun openAppLink(link: AppLink)

        fun openLastOpened()

        /**
         * Called when link handling is switched off in the preferences.
         */
        fun onLinksDisabled()

        fun onUnknownLink()
    }

    interface Presenter {
        /**
         * The intent's data URI becomes the link that is later dispatched.
         */
        fun attachView(view: View, intent: Intent)

        /**
         * Handles the link without checking the preference or the authorization state.
         */
        fun dispatchLink()

        /**
         * Dispatches the link only if link handling is enabled and the user is authorized.
         */
        fun dispatchIfAllowed()

        fun detachView()
    }
}
