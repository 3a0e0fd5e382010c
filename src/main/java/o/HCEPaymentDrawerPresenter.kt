/*
 * Drives the payment drawer's on/off selection. Attaching shows the stored position. A changed
 * selection dismisses the view and asks the shared state to switch the card through a backend
 * callback. Success stores the new position; error or failure redraws the previous one.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import javax.inject.Inject

class HCEPaymentDrawerPresenter @Inject constructor(
    private val state: HCEPaymentDrawerState
) : HCEPaymentDrawer.Presenter {

    /**
     * Nullable so that callbacks arriving after detach do nothing through the safe calls.
     */
    private var view: HCEPaymentDrawer.View? = null

    override fun attach(view: HCEPaymentDrawer.View) {
        this.view = view
        view.setItems(state.activePosition)
    }

    override fun detach() {
        view = null
    }

    override fun onPaymentMethodSelected(position: Boolean) {
        // Reselecting the current value skips both the dismiss and the backend call.
        if (state.activePosition == position) {
            // Do nothing if selection does not change
            return
        }

        view?.dismiss()

        state.selectPaymentCard(position, object : BackendCallback<Any?> {
            override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
                // Created but never thrown
                NullPointerException("thirdPartyOffer was null")
                view?.reset()
                view?.setItems(state.activePosition)
            }

            override fun onFailure(meta: ResponseMetaDTO?) {
                view?.reset()
                view?.setItems(state.activePosition)
            }

            override fun onSuccess(result: Any?, meta: ResponseMetaDTO?) {
                // activePosition changes only here, after the backend confirms, so the other paths
                // redraw the old value.
                state.activePosition = position
                view?.reset()
                if (!position) {
                    view?.showDisabled()
                } else {
                    view?.showEnabled()
                }
            }
        })
    }
}
