package common

/** What a screen hosting fragments offers them for its loading state. */
interface LoadingHost {

    /** Told each time a hosted fragment starts or stops loading. */
    interface LoadingListener {
        fun onLoadingChanged()
    }

    /** Shows a progress indicator while a hosted fragment waits for a request. */
    interface ProgressHost {
        fun hideProgress()
    }
}
