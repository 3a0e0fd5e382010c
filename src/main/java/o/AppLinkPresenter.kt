/*
 * Turns the data URI of an incoming intent into an AppLink and tells the attached view what to
 * open. attachView must run first to store the view and URI. dispatchIfAllowed checks a preference
 * and the auth state, while dispatchLink skips both checks.
 */
package o

import android.content.Intent
import android.net.Uri
import ch.melrivel.payment.business.inapplinks.AppLink
import ch.melrivel.payment.business.securitylibrary.network.auth.AuthState
import javax.inject.Inject

class AppLinkPresenter @Inject constructor(
    private val preferences: AppPreferences,
    private val authManager: AuthManager,
    appLinkResolver: AppLinkResolver
) : AppLinkContract.Presenter {

    private var linkUri: Uri? = null
    private var view: AppLinkContract.View? = null

    override fun attachView(view: AppLinkContract.View, intent: Intent) {
        this.view = view
        this.linkUri = intent.data
    }

    override fun dispatchIfAllowed() {
        val enabledEntry = PreferenceEntry.Entries.APP_LINKS_ENABLED
        // The entry's default is cast to Boolean, so a non-Boolean default would throw here.
        if (!preferences.sharedPreferences.getBoolean(enabledEntry.key, enabledEntry.defaultValue as Boolean)) {
            view?.onLinksDisabled()
            return
        }

        // Any state other than AUTHORIZED returns without telling the view anything.
        if (authManager.onMessageChannelReady() == AuthState.AUTHORIZED) {
            handleLink()
        }
    }

    override fun dispatchLink() {
        handleLink()
    }

    override fun detachView() {
        view = null
    }

    private fun handleLink() {
        // A missing URI maps to UNKNOWN without calling the resolver. After detachView every
        // branch does nothing, because view is null.
        when (val link = linkUri.let { if (it == null) AppLink.UNKNOWN else AppLinkResolver.fromUrl(it.toString()) }) {
            AppLink.LAST_OPENED -> view?.openLastOpened()
            AppLink.UNKNOWN -> view?.onUnknownLink()
            else -> view?.openAppLink(link)
        }
    }
}
