package common

/** A screen reported to analytics under its path, while it is tracked. */
interface TrackedScreen {
    val screenPath: String

    val isTracked: Boolean
}
