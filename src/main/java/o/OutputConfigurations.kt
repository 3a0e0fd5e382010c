/*
 * Exposes four Marker objects typed as Any, created once with this object, plus one shared
 * CaptureSessionDismissedReason instance.
 */
package o

object OutputConfigurations {
    // Sentinel values, compared by identity
    val notSelected: Any = Marker("NOT_SELECTED")

    val alreadySelected: Any = Marker("ALREADY_SELECTED")

    val undecided: Any = Marker("UNDECIDED")

    val resumed: Any = Marker("RESUMED")

    val captureConfigs = CaptureSessionDismissedReason()
}
