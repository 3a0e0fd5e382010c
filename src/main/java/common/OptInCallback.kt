package common

/**
 * Hears how saving the third-party opt-in ended: the backend's answers, and [onOptInSaved].
 */
interface OptInCallback : BackendCallback {
    fun onOptInSaved()
}
