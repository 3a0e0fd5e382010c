package o

/**
 * The analytics events of the home screen, by section; each is logged under its own name.
 */
object AnalyticsEvents {
    object Home {
        @JvmStatic
        fun startTransactionClicked(): String = "startTransactionClicked"
    }
}
