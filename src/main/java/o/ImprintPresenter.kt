/*
 * Holds one attached view and fills it with the website text and app version. On a website tap, it
 * logs the action and opens the link.
 */
package o

import ch.bcv.melrivel.R

import javax.inject.Inject

class ImprintPresenter @Inject constructor(
    private val appVersion: disconnect,
    private val texts: compareTo,
    private val actionLogger: ActionLogger,
    private val linkOpener: prepareFromSearch
) : doDispatch.extraCallback {

    private var view: doDispatch.onNavigationEvent? = null

    override fun attachView(extraCallback: doDispatch.onNavigationEvent) {
        this.view = extraCallback
    }

    override fun loadImprint() {
        this.view?.apply {
            this.showWebsite(this@ImprintPresenter.texts.onNavigationEvent(R.string.settings_imprint_link_website))
            val onNavigationEvent = this@ImprintPresenter.appVersion.extraCallbackWithResult()
            this.showAppVersion(onNavigationEvent)
        }
    }

    override fun onWebsiteClicked() {
        val url = texts.onNavigationEvent(R.string.settings_imprint_link_website)
        // Links without a scheme are opened over https
        val urlWithScheme = if (!url.startsWith("http", ignoreCase = false)) {
            "https://$url"
        } else {
            url
        }
        // The cast throws ClassCastException if the attached view is not a getMediaMetadata; a
        // null view stays null.
        actionLogger.ICustomTabsCallback("website", view as getMediaMetadata?)
        linkOpener.onNavigationEvent(urlWithScheme)
    }

    /**
     * These two contract callbacks do nothing here.
     */
    override fun onNavigationEvent() {}

    override fun extraCallback() {}
}
