package common

/**
 * Tracks a dialog's screen path as a screen view when the dialog shows.
 */
class AnalyticsDialogListener(private val analyticsService: AnalyticsService) : DialogBuilder.Listener {
    override fun onShown(screenPath: String?) {
        if (screenPath != null) {
            analyticsService.trackScreen(screenPath)
        }
    }
}
