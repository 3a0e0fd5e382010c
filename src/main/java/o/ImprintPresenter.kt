package o

import ch.bcv.melrivel.R

import javax.inject.Inject

class ImprintPresenter @Inject constructor(
    private val onMessageChannelReady: disconnect,
    private val extraCallbackWithResult: compareTo,
    private val ICustomTabsCallback: ActionLogger,
    private val onNavigationEvent: prepareFromSearch
) : doDispatch.extraCallback {

    /**
     * This stays null until a view attaches, and the view-updating call does nothing until then.
     */
    private var extraCallback: doDispatch.onNavigationEvent? = null

    override fun attachView(extraCallback: doDispatch.onNavigationEvent) {
        this.extraCallback = extraCallback
    }

    override fun loadImprint() {
        this.extraCallback?.apply {
            // The website text is pushed first, then the value from the injected provider.
            this.showWebsite(this@ImprintPresenter.extraCallbackWithResult.onNavigationEvent(R.string.settings_imprint_link_website))
            val onNavigationEvent = this@ImprintPresenter.onMessageChannelReady.extraCallbackWithResult()
            this.showAppVersion(onNavigationEvent)
        }
    }

    override fun onWebsiteClicked() {
        val url = extraCallbackWithResult.onNavigationEvent(R.string.settings_imprint_link_website)
        // Links without a scheme are opened over https
        val urlWithScheme = if (!url.startsWith("http", ignoreCase = false)) {
            "https://$url"
        } else {
            url
        }
        ICustomTabsCallback.ICustomTabsCallback("website", extraCallback as getMediaMetadata?)
        onNavigationEvent.onNavigationEvent(urlWithScheme)
    }

    override fun onNavigationEvent() {}

    override fun extraCallback() {}
}
