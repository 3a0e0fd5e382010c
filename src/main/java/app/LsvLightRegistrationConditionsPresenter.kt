/*
 * Two acceptance flags, set by the checkbox callbacks, gate Continue. The coordinator presenter
 * supplies the partner bank for the banner, the first condition's text and the screen name, and it
 * does the sending through register() and onRegistered(). A send runs on a main-thread scope whose
 * children are cancelled on detach.
 */
package app

import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import o.ContentLoading
import o.LsvLightConditionsContract
import o.LsvLightConditionsView
import o.SdkRetrofitClient
import java.io.IOException

/**
 * The conditions step of the LSV light registration: Continue is enabled once both conditions are
 * accepted, and sends the registration; a refused one tells why in a dialog.
 */
class LsvLightRegistrationConditionsPresenter(
    private val registration: LsvLightRegistrationCoordinatorPresenter,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<LsvLightConditionsView>(), LsvLightConditionsContract.LsvLightConditionsPresenter,
    ContentLoading.ConditionsSource {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, and cancelChildren leaves the
     * scope usable after a later attach.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var firstAccepted = false
    private var secondAccepted = false

    override fun attach(view: LsvLightConditionsView) {
        this.view = view
        val bank = registration.partnerBank
        bank?.merchantLogoUuid?.let { view.showBankBanner(it) }
        // The bank name fills the format's placeholder. Without a partner bank or a name, an empty
        // string goes in.
        view.showFirstCondition(String.format(resources.getString(R.string.lsv_light_conditions_first),
            bank?.merchantName.orEmpty()))
        view.setContinueEnabled(false)
    }

    override fun onFirstConditionChanged(checked: Boolean) {
        firstAccepted = checked
        view?.setContinueEnabled(firstAccepted && secondAccepted)
    }

    override fun onSecondConditionChanged(checked: Boolean) {
        secondAccepted = checked
        view?.setContinueEnabled(firstAccepted && secondAccepted)
    }

    override fun onContinueClicked() {
        // A click that arrives while either condition is unticked sends nothing.
        if (!firstAccepted || !secondAccepted) return
        // Continue is disabled while the request runs so a second tap cannot send twice. Only
        // showError enables it again, so after a success it stays off.
        view?.setContinueEnabled(false)
        scope.launch {
            try {
                val response = registration.register()
                if (response.isSuccessful) {
                    registration.onRegistered()
                    return@launch
                }
                // The message is the error body's JSON message field. A missing body or message
                // falls back to the generic text.
                showError(response.errorBody()?.string()?.let {
                    SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)?.message
                } ?: resources.getString(R.string.appfunctionality_messagemanagement_noMessageKey))
            } catch (e: IOException) {
                // A network failure shows the no-internet text in the same dialog.
                showError(resources.getString(R.string.pkapp_commonOverlayOffline_text_noInternet))
            }
        }
    }

    private fun showError(message: String) {
        view?.showDialog(resources.getString(R.string.pkapp_BANK_LSV_light_13_1), message,
            resources.getString(R.string.pkapp_commonOverlayOfflinePullToRefresh_button_ok))
        view?.setContinueEnabled(true)
    }

    /**
     * A bank named Alpha gives "/topUpCredit/lsvLight/Alpha/conditions", and no partner bank gives
     * "/topUpCredit/lsvLight/BANK_NOT_FOUND/conditions".
     */
    override fun getScreenName(): String = String.format("/topUpCredit/lsvLight/%s/conditions",
        registration.partnerBank?.merchantName ?: "BANK_NOT_FOUND")

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
