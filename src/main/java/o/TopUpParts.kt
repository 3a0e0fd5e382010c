package o

import java.math.BigDecimal

/** A top-up's state as its screen observes it. */
sealed class TopUpState {
    object Cancelled : TopUpState()

    class Failure(@JvmField val error: Throwable?) : TopUpState()

    class Success(@JvmField val result: TopUpResult) : TopUpState()
}

/** A top-up's answer: the amount loaded, or pending while the bank still books it. */
class TopUpResult(@JvmField val pending: Boolean, @JvmField val amount: BigDecimal)

/** The top-up's contract. */
interface TopUpContract {
    interface Screen {
        fun hideProgress()

        fun closeScreen()

        fun showSuccessMessage(message: String)

        fun showConnectionError()

        fun showError(message: String)
    }
}

/** The top-up's view: its screen, texts and error messages; it hears when a top-up is done. */
abstract class TopUpView(
    @JvmField val screen: TopUpContract.Screen,
    @JvmField val strings: StringResources,
    @JvmField val errorMessageResolver: ErrorMessageResolver,
) {
    abstract fun onTopUpCompleted()
}

/** The backend's error keys: those of a failed connection. */
object ErrorKeys {
    private const val NETWORK_ERROR_PREFIX = "pkapp_twintlibrary_network_error_"

    @JvmStatic
    fun isConnectionError(key: String?) = key != null && key.startsWith(NETWORK_ERROR_PREFIX)
}

/** Fills a text's placeholder with a value. */
object Placeholders {
    @JvmStatic
    fun replace(text: String, value: String): String = String.format(text, value)
}
