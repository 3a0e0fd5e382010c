/*
 * Presenter for the terms screen. attachView stores and initializes the view, then turns the terms
 * label into links. onAcceptClicked shows loading and starts a checkAmount call. Loading is hidden
 * on both outcomes, and the next screen opens only on success. detachView clears the view, so
 * later callbacks do nothing.
 */
package o

import ch.bcv.melrivel.R
import java.math.BigDecimal
import javax.inject.Inject

class TermsPresenter @Inject constructor(private val getMobileInfo: MobileInfoService, private val config: LinkFormatter) : TermsContract.Presenter {
    private var termsView: TermsContract.View? = null

    override fun attachView(termsView: TermsContract.View) {
        this.termsView = termsView
        termsView.initViews()

        // termsView was assigned just above, so this read is non-null here.
        val linkLabel = this.termsView?.getLinkLabel()
        config.setLinkText(linkLabel, R.string.settings_link_terms_and_conditions_and_data_protection)
        LinkFormatter.enableLinks(linkLabel)
    }

    override fun detachView() {
        this.termsView = null
    }

    override fun onAcceptClicked() {
        this.termsView?.showLoading()

        getMobileInfo.api.checkAmount(BigDecimal("5.00"), MobileInfoCallbackAdapter(object : MobileInfoService.Callback {

            override fun onFailure() {
                termsView?.hideLoading()
            }

            override fun onSuccess() {
                termsView?.hideLoading()
                termsView?.openNextScreen()
            }

        }))
    }
}
