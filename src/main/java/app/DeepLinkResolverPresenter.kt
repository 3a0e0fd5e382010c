package app

import android.content.Intent
import ch.melrivel.payment.business.inapplinks.AppLink
import o.Logger
import common.DeepLinkResolverContract
import common.EncryptedPreferencesManager
import internal.AppLinkProcessor
import o.SettingKey
import javax.inject.Inject

/**
 * Routes the deep link the screen was opened with, once, when the screen first resumes: a not yet
 * activated user goes to the start screen; an intent without a link returns to the caller; home
 * links and links that resolve to no screen open home; the device's settings links open the
 * device's settings; every other link opens its screen.
 */
class DeepLinkResolverPresenter @Inject constructor(
    private val preferences: EncryptedPreferencesManager,
) : DeepLinkResolverContract.Presenter {
    private var view: DeepLinkResolverContract.View? = null
    private var link: String? = null
    private var routed = false

    override fun onViewCreated(view: DeepLinkResolverContract.View, intent: Intent?) {
        this.view = view
        link = intent?.dataString
    }

    override fun onViewResumed() {
        val view = view ?: return
        if (routed) return
        routed = true
        if (!preferences.get(SettingKey.Keys.USER_ACTIVATED)) {
            view.openStartScreen()
            return
        }
        val link = link
        if (link == null) {
            view.closeTask()
            return
        }
        val appLink = AppLinkProcessor.resolveLink(link)
        Logger.log("UI", "Deep link $link resolved to ${appLink.name}")
        when (appLink) {
            AppLink.HOME, AppLink.HOME_DETAIL, AppLink.UNKNOWN, AppLink.WEB_LINK -> view.openHome()
            // No screen of the app: the link's intent (o.AppLinkIntentFactory) opens the device's settings.
            AppLink.SYSTEM_SETTINGS, AppLink.SYSTEM_NOTIFICATION_SETTINGS -> view.openAppLink(appLink)
            else -> if (appLink.target == null) view.openHome() else view.openAppLink(appLink)
        }
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onUpdateVisuals() {}
}
