/*
 * Details screen that uses the tip-card layout and toolbar title, and hands its injected filler
 * presenter to the base details fragment as that fragment's presenter.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details

import ch.melrivel.payment.R
import javax.inject.Inject
import o.ContentLayout
import core.DetailsContract as MarketingDetailsContract
import common.MarketingFillerContract
import common.MarketingFillerView
import o.ToolbarTitleRes

@ContentLayout(layoutId = R.layout.fragment_details_tip_card)
@ToolbarTitleRes(R.string.pkapp_melrivelTipDetail_header)
class MarketingFillerDetailsFragment : MarketingDetailsFragment(), MarketingFillerView {
    /**
     * Reading this before injection has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fillerPresenter: MarketingFillerContract.Presenter

    /**
     * The cast throws ClassCastException unless the injected object also implements the details
     * contract.
     */
    override fun getPresenter(): MarketingDetailsContract.Presenter = fillerPresenter as MarketingDetailsContract.Presenter
}
