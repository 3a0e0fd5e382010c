package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import java.util.UUID

class EmptyLsvLoadingView : BaseEmptyLifecycleView(), LsvViewContracts.View {
    override fun showRetry() {
    }

    override fun getLifecycle(): Lifecycle {
        // Each call builds a new LifecycleRegistry owned by this view, so two callers never get
        // the same registry and nothing here moves it to a later state.
        return LifecycleRegistry(this)
    }

    override fun showLsvSetupIcon() {
    }

    override fun hideEvoucherOption() {
    }

    override fun openLsvSetup() {
    }

    override fun openLsvDetails() {
    }

    override fun hideContent() {
    }

    override fun setLsvSubtitle(text: String, state: ListRowSubLineDescriptionState) {
    }

    override fun showMessage(text: String) {
    }

    override fun setLsvTitle(text: String) {
    }

    override fun showMerchantLogo(uuid: UUID) {
    }

    override fun openLsvProcessing() {
    }

    override fun showBankIcon() {
    }

    override fun openEvoucher() {
    }

    override fun showEvoucherOption() {
    }

    override fun showContent() {
    }

    override fun hideRetry() {
    }

    override fun dismissMessage() {
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun openInfo() {
    }

    override fun onContentLoaded() {
    }

    override fun close() {
    }

    /**
     * Always false, so this view never counts as active.
     */
    override fun isActive(): Boolean = false
}
