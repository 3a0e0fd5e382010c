package o

import java.util.UUID

/** The LSV (direct debit) setup screen's contract: what its presenter asks of the view. */
interface LsvSetupContracts {
    interface View {
        fun setAccountHolderName(name: String)

        fun getScreenName(): String?

        fun showLoading()

        fun hideLoading()

        fun setBankName(name: String)

        fun showMessage(name: String)

        fun setMerchantName(name: String)

        fun enableSubmit()

        fun getEnteredIban(): String?

        fun clearInput()

        fun showInputError()

        fun showForm()

        fun isActive(): Boolean

        fun hideInputError()

        fun disableSubmit()

        fun showBankLogo(uuid: UUID?)

        fun setDisplayName(name: String?)

        fun setTitle(name: String?)

        fun showConfirmation()

        fun showDefaultBankLogo()

        fun closeScreen()
    }
}

/** The base of the views that stand in while no screen is attached: they show nothing. */
open class BaseEmptyView
