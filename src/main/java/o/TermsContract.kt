package o

import android.widget.TextView
import java.math.BigDecimal

/** The terms screen's contract: accepting checks the mobile payment info, then the next screen opens. */
interface TermsContract {
    interface Presenter {
        fun attachView(termsView: View)

        fun detachView()

        fun onAcceptClicked()
    }

    interface View {
        fun initViews()

        fun getLinkLabel(): TextView?

        fun showLoading()

        fun hideLoading()

        fun openNextScreen()
    }
}

/** The mobile payment info service: its api checks an amount and answers through a [MobileInfoCallbackAdapter]. */
interface MobileInfoService {
    val api: MobileInfoApi

    interface Callback {
        fun onFailure()

        fun onSuccess()
    }
}

/** The mobile payment info's backend calls. */
interface MobileInfoApi {
    fun checkAmount(amount: BigDecimal, callback: MobileInfoCallbackAdapter)
}

/** Hands the api's answer to a [MobileInfoService.Callback]. */
class MobileInfoCallbackAdapter(private val callback: MobileInfoService.Callback) {
    fun onSuccess() = callback.onSuccess()

    fun onFailure() = callback.onFailure()
}
