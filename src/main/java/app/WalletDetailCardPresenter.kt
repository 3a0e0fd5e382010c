/*
 * Turns a loyalty card into detail-screen calls and backend calls. init stores the program, the
 * subscription and the lifecycle owner. attachView then fills the view from the subscription and
 * wires the switch. The switch change and the confirmed removal each launch one backend call in
 * the owner's lifecycle scope. init must run before attachView: attachView and both calls read the
 * stored fields, and they do nothing without a subscription or an owner.
 */
package app

import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.LoyaltySubscriptionStatus
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyChangeRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import common.CardDetailContract
import core.ResourceProvider
import kotlinx.coroutines.launch
import o.LoyaltyService

/**
 * The presenter of a loyalty card's detail screens (WalletDetailCardFragment and its barcode form;
 * the name DefaultUIModule binds): the user's card of a program with its number, validity and
 * logo; the switch turns the card on or off on the scheme backend (an inactive card is greyed in
 * the overview), and remove deletes the subscription once confirmed. A card opened from the
 * overview comes without its program: the subscription carries the program's fields.
 */
class WalletDetailCardPresenter(
    private val service: SmartphoneNetworkService,
    private val resources: ResourceProvider,
    private val loyaltyService: LoyaltyService,
) : CardDetailContract.Presenter {
    private var program: MerchantLoyaltyResponse? = null
    private var subscription: MerchantLoyaltyResponse? = null
    private var owner: LifecycleOwner? = null
    private var view: CardDetailContract.View? = null

    override fun init(loyaltyProgram: MerchantLoyaltyResponse?, loyaltySubscription: MerchantLoyaltyResponse?, owner: LifecycleOwner) {
        // Without a program, the subscription stands in for it, so the title, header and logo come
        // from the subscription's fields; with both null, title and header are null.
        program = loyaltyProgram ?: loyaltySubscription
        subscription = loyaltySubscription
        this.owner = owner
    }

    override fun attachView(view: CardDetailContract.View) {
        this.view = view
        // Without a subscription the view is only stored: it gets no switch state, listener,
        // number, logo or navigation.
        val card = subscription ?: return
        // Any status other than INACTIVE shows the switch as on.
        view.setSwitchChecked(card.status != LoyaltySubscriptionStatus.INACTIVE)
        // Each change of the switch goes to changeStatus with the new checked value.
        view.setRemoveListeners(CompoundButton.OnCheckedChangeListener { _, isChecked -> changeStatus(isChecked) })
        view.setCardNumber(card.programNumber)
        view.setValidThru(card.programValidThru)
        // The logo needs a program; with no program, or a null URL from the loyalty service, the
        // placeholder shows instead.
        val logoUrl = program?.let { loyaltyService.getLogoUrl(it, ContextResources(resources.context).fileResolutionType) }
        if (logoUrl != null) view.loadLogo(logoUrl) else view.showLogoPlaceholder()
        view.showNavigation()
    }

    override fun getToolbarTitle(): String? = program?.programTitle

    override fun getHeaderText(): String? = program?.programTitle

    override fun getLoyaltyProgram() = program

    override fun getLoyaltySubscription() = subscription

    override fun onCardClicked() {
        // The program title is formatted into the confirmation text.
        view?.showRemoveConfirmation(resources.context.getString(R.string.pkapp_Notifications_inapp_systemalert_02_2_ft, program?.programTitle))
    }

    override fun onRemoveConfirmed() {
        // Without the subscription's program UUID, no loading is shown and nothing is sent.
        val programUuid = subscription?.programUuid ?: return
        view?.showLoading()
        owner?.lifecycleScope?.launch {
            // A thrown exception and a non-success HTTP answer both count as not removed, so
            // either ends in the alert rather than a crash.
            val removed = runCatching { service.deleteLoyaltySubscription(programUuid) }.getOrNull()?.isSuccessful == true
            view?.hideLoading()
            // Only a successful delete leaves the screen; otherwise the view stays and shows the
            // unexpected-response alert.
            if (removed) view?.goBack() else view?.showAlert(resources.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse))
        }
    }

    private fun changeStatus(active: Boolean) {
        val card = subscription ?: return
        // The request status follows the switch: for example, checked gives ACTIVE.
        val status = if (active) LoyaltySubscriptionStatusInfo.ACTIVE else LoyaltySubscriptionStatusInfo.INACTIVE
        owner?.lifecycleScope?.launch {
            // The card's stored status stays as it was until the backend answers with success.
            val changed = runCatching { service.updateLoyaltySubscription(card.programUuid, LoyaltyChangeRequestInfo(status)) }.getOrNull()?.isSuccessful == true
            if (changed) {
                // Maps the request enum to the model enum by constant name; valueOf throws if
                // LoyaltySubscriptionStatus has no constant of the same name.
                card.status = LoyaltySubscriptionStatus.valueOf(status.name)
            } else {
                // On failure, only the alert shows and the stored status is left unchanged.
                view?.showAlert(resources.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse))
            }
        }
    }
}
