/*
 * Serves help-screen FAQ actions. A FaqCallback registered through onMessageChannelReady(callback)
 * later receives the FAQ title from ResourceProvider, and extraCallbackWithResult records a "faq"
 * event and then opens the FAQ link through SearchNavigator. The other three actions do nothing.
 */
package o

import android.net.Uri
import ch.bcv.melrivel.R
import javax.inject.Inject

class ActivityResultRegistry @Inject constructor(
        private val onNavigationEvent: ResourceProvider,
        private val extraCallback: NavigationCallback,
        private val search: SearchNavigator
) : HelpNavigationActions {

    private var extraCallbackWithResult: FaqCallback? = null

    override fun onMessageChannelReady(callback: FaqCallback) {
        extraCallbackWithResult = callback
    }

    override fun onMessageChannelReady() {
        // Until a callback is registered, this call does nothing.
        extraCallbackWithResult?.showFaqTitle(onNavigationEvent.onNavigationEvent(R.string.pkapp_helpAndContact_text_faq))
    }

    override fun extraCallbackWithResult() {
        val url = onNavigationEvent.onNavigationEvent(R.string.pkapp_helpAndContact_link_faq)
        // The registered callback must be null or also a TrackedScreen; otherwise this cast throws
        // ClassCastException and the link is never opened.
        extraCallback.ICustomTabsCallback("faq", extraCallbackWithResult as TrackedScreen?)
        search.onMessageChannelReady(Uri.parse(url))
    }

    override fun ICustomTabsCallback() {
        // nothing to do
    }

    override fun onNavigationEvent() {
        // nothing to do
    }

    override fun extraCallback() {
        // nothing to do
    }
}
