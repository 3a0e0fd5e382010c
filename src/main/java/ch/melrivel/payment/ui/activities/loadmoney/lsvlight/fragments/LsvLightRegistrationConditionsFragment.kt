/*
 * Shows the bank banner and two condition checkboxes for LSV Light registration, forwarding every
 * checkbox change and continue click to an injected presenter. The presenter drives the view back
 * through the show and set methods, so it decides the continue button's enabled state and the
 * first condition's label. It is attached once the base layout is inflated and before the
 * listeners are set, so no event reaches it before it is attached.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.scheme.sdk.model.AssetType
import java.util.UUID
import javax.inject.Inject
import o.ContentLayout
import o.ContentLoading.ConditionsSource
import o.ImageLoaderFactory
import o.LsvLightConditionsContract.ConditionsListener
import o.LsvLightConditionsContract.LsvLightConditionsPresenter
import o.LsvLightConditionsView

@ContentLayout(R.layout.fragment_load_money_lsv_light_conditions)
class LsvLightRegistrationConditionsFragment :
    BaseContentLoaderFragment(), LsvLightConditionsView, ConditionsListener {

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var presenter: LsvLightConditionsPresenter

    @BindView(R.id.iv_lsv_light_bank_banner)
    lateinit var bankBanner: ImageView

    @BindView(R.id.lsv_light_conditions_checkbox_1)
    lateinit var cbFirstCondition: CheckBox

    @BindView(R.id.lsv_light_conditions_checkbox_2)
    lateinit var cbSecondCondition: CheckBox

    @BindView(R.id.lsv_light_bt_conditions_continue)
    lateinit var btnContinue: Button

    override fun onBaseLayoutInflated() {
        presenter.attach(this)

        cbFirstCondition.setOnCheckedChangeListener { _, isChecked -> presenter.onFirstConditionChanged(isChecked) }
        cbSecondCondition.setOnCheckedChangeListener { _, isChecked -> presenter.onSecondConditionChanged(isChecked) }
        btnContinue.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun getScreenName() = presenter.getScreenName()

    /**
     * The presenter must also implement ConditionsSource, or this cast throws ClassCastException.
     */
    override fun getPresenter(): ConditionsSource = presenter as ConditionsSource

    override fun showBankBanner(partnerId: UUID) {
        // The banner is looked up by asset type and partner id and loaded into the banner view,
        // with HideStrategy.GONE passed along.
        imageLoaderFactory.create(this).load(AssetType.BANNER, partnerId, bankBanner, HideStrategy.GONE)
    }

    override fun showFirstCondition(merchantName: String) {
        // The first checkbox's label is the merchant name itself.
        cbFirstCondition.text = merchantName
    }

    override fun setContinueEnabled(enabled: Boolean) {
        btnContinue.isEnabled = enabled
    }

    override fun showDialog(title: String, message: String, buttonText: String) {
        dialogHelperLazy.get().showDialog(context, title, message, buttonText, null)
    }

    override fun shouldTrack() = true
}
