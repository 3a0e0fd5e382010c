package wallet

import android.app.Application
import android.content.Context
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.time.format.DateTimeFormatter

/** Starts a payment with its info; [ReadyCallback] hears when the payment is ready. */
interface PaymentLauncher {
    fun launch(context: Context, info: PaymentInfo, ready: ReadyCallback)

    interface ReadyCallback {
        fun onReady()
    }
}

/** Starts reporting (the shake log report) for the application. */
interface ReportTrigger {
    fun startReporting(application: Application)
}

/** Hears the report's events. */
interface ReportHandler {
    fun onReady()

    fun onEvent(name: String?, flag: Boolean?)
}

/** Whether the debug settings are on. */
interface DebugSettings {
    fun isEnabled(): Boolean
}

/** The kinds of identifiers the app keeps for a user. */
object IdentifierKeys {
    enum class Type { USER }
}

/** The identifier of a kind ([IdentifierKeys.Type]) of the current user, if any. */
interface UserIdProvider {
    fun getUserId(type: IdentifierKeys.Type): Any?
}

/** A date formatter for a pattern. */
object DatePatternFormatter {
    fun create(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
}
