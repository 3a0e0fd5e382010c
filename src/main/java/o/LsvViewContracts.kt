/*
 * Pairs the LSV row's view and presenter. LsvBankPresenter implements Presenter and pushes titles,
 * subtitles, icons and navigation through View, while EmptyLsvLoadingView implements View with
 * no-op methods. View also inherits base, loading and lifecycle view members.
 */
package o

import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import java.util.UUID

/**
 * Contracts for the LSV view.
 */
interface LsvViewContracts {

    interface View : BaseContracts.View, LoadingContracts.View, LifecycleView {
        /**
         * The state marks the subtitle; the presenter passes NEUTRAL normally and WARNING while a
         * connection is PROCESSING.
         */
        fun setLsvSubtitle(text: String, state: ListRowSubLineDescriptionState)
        fun showBankIcon()

        fun hideEvoucherOption()
        fun showLsvSetupIcon()

        fun openLsvSetup()

        fun showEvoucherOption()
        fun showMerchantLogo(logoUuid: UUID)
        fun setLsvTitle(name: String)
        fun openInfo()

        fun openLsvDetails()
        fun openEvoucher()
        fun openLsvProcessing()
    }

    interface Presenter : BaseContracts.Presenter {
        fun attachView(view: View)
        fun reload()
        fun onEvoucherClicked()
        fun onInfoClicked()
        fun onLsvClicked()
    }

}
