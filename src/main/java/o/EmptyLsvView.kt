/*
 * Stands in for LsvSetupContracts.View with methods that do nothing. Its only non-empty answers
 * are null from getScreenName and getEnteredIban and false from isActive. It extends
 * BaseEmptyView, not the lifecycle base used by EmptyLsvLoadingView.
 */
package o

import java.util.UUID

/**
 * Default and empty implementation of LSV View.
 *
 */

class EmptyLsvView : BaseEmptyView(), LsvSetupContracts.View {
    override fun setAccountHolderName(name: String) {
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setBankName(name: String) {
    }

    override fun showMessage(name: String) {
    }

    override fun setMerchantName(name: String) {
    }

    override fun enableSubmit() {
    }

    /**
     * Returns null, so a caller reading input from this view gets no IBAN.
     */
    override fun getEnteredIban(): String? = null

    override fun clearInput() {
    }

    override fun showInputError() {
    }

    override fun showForm() {
    }

    /**
     * Always false, so this view never counts as active.
     */
    override fun isActive(): Boolean = false

    override fun hideInputError() {
    }

    override fun disableSubmit() {
    }

    override fun showBankLogo(uuid: UUID?) {
    }

    override fun setDisplayName(name: String?) {
    }

    override fun setTitle(name: String?) {
    }

    override fun showConfirmation() {
    }

    override fun showDefaultBankLogo() {
    }

    override fun closeScreen() {
    }

}
