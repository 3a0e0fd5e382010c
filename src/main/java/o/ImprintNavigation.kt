package o

/** The app's version text, as the imprint shows it. */
interface disconnect {
    fun extraCallbackWithResult(): String
}

/** The app's texts by resource id, as the imprint reads them. */
interface compareTo {
    fun onNavigationEvent(resId: Int): String
}

/** Opens a link of the imprint. */
interface prepareFromSearch {
    fun onNavigationEvent(url: String)
}

/** The imprint's contract: its presenter ([extraCallback]) and its view ([onNavigationEvent]). */
interface doDispatch {
    interface extraCallback {
        fun attachView(extraCallback: onNavigationEvent)

        fun loadImprint()

        fun onWebsiteClicked()

        fun onNavigationEvent()

        fun extraCallback()
    }

    interface onNavigationEvent {
        /** Shows the website's address. */
        fun showWebsite(website: String)

        /** Shows the app's version. */
        fun showAppVersion(version: String)
    }
}
