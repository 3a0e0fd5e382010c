package o

import android.net.Uri

/** The app's texts by resource id, as the help screen's navigation reads them. */
interface ResourceProvider {
    fun onNavigationEvent(resId: Int): String
}

/** Shows the FAQ's title on the help screen. */
interface FaqCallback {
    fun showFaqTitle(title: String)
}

/** Tracks the navigation to a help page. */
interface NavigationCallback {
    fun ICustomTabsCallback(page: String, screen: TrackedScreen?)
}

/** Opens a help page's link. */
interface SearchNavigator {
    fun onMessageChannelReady(uri: Uri)
}

/** What the help and contact screen's entries do: the FAQ, and the entries that open nothing of their own. */
interface HelpNavigationActions {
    fun onMessageChannelReady(callback: FaqCallback)

    fun onMessageChannelReady()

    fun extraCallbackWithResult()

    fun ICustomTabsCallback()

    fun onNavigationEvent()

    fun extraCallback()
}
