/*
 * Drives a coupon detail screen. It picks header and banner texts, sets the activate button and
 * the next-payment toggle from the message status, starts coupon activation, and shows or hides
 * the partner barcode. bind sets couponView; until then, calls go to an EmptyCouponDetailView.
 * attach subscribes to two event channels. The NextPaymentActivation outcome settles the toggle
 * and re-attaches its listener, and the CouponActivation outcome ends the activate-button flow.
 * The toggle listener detaches itself before handing a CouponActivationTask to activationHolder,
 * so programmatic toggle changes don't re-enter it.
 */
package o

import android.os.Handler
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import ch.bcv.melrivel.R
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.scheme.sdk.model.SASMessageStatus
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.PlaceHolder
import javax.inject.Inject

open class CouponActivationPresenter @Inject constructor(walletItemRepository: WalletItemRepository, session: UserSession, handler: Handler, textProvider: ConnectionResponseCallback, messageStore: MessageStore, screenTracker: ScreenTracker, private val activationHolder: AuthManager, dispatcher: EventDispatcher) : MarketingDetailPresenter(walletItemRepository, session, handler, textProvider, messageStore, screenTracker, dispatcher), CouponDetailContract.Presenter {
    /**
     * The activated header is chosen only when the current item is a WalletItem; a null wrapper
     * counts as not activated.
     */
    final override fun headerTextRes(): Int = if (isWalletItem()) {
        R.string.pkapp_couponsDetailActivated_header
    } else {
        R.string.pkapp_couponsDetailNotActivated_header
    }

    /**
     * bind replaces this only when it is given a CouponDetailContract.View; otherwise the previous
     * view stays.
     */
    var couponView: CouponDetailContract.View = EmptyCouponDetailView()

    /**
     * Last value the user switched the toggle to; the NextPaymentActivation observer in attach
     * reads it to decide the final switch state.
     */
    private var activationChecked: Boolean = false

    var activationCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        activationChecked = isChecked
        // Detaching first keeps the programmatic setActivationChecked calls made later by the
        // observer or ActivationToggleRunnable from firing this listener again.
        couponView.setActivationCheckedChangeListener(null)
        // The second runnable puts the switch back to its previous state.
        activationHolder.ICustomTabsCallback(Runnable {
            // Activates only the current item, wrapped in a one-element set, using the new toggle
            // value.
            val itemRepository = repository
            val item = messageWrapper.currentItem() as WalletItem
            val items = setOf(item)
            AppLog.info("business", "activateCouponsForNextPayment: ${LogFormatter.format(items)}")
            val callback = NextPaymentActivationCallback(items, itemRepository)
            val taskHandler = itemRepository.handler
            val api = itemRepository.activationApi
            val registry = itemRepository.registryHolder.onMessageChannelReady()
            // The service is looked up by index in the registry's delegates and cast, so a
            // different type at that index would throw ClassCastException.
            val service = registry.delegates.resolve(ServiceRegistry.properties[11]) as CouponActivationService
            val task: HandlerTask = CouponActivationTask(taskHandler, api, callback, service, isChecked, items)
            // The task is marked running before its execute is posted to the task's handler, so
            // execute runs later rather than inside this listener.
            task.running = true
            task.handler.post { task.execute() }
        }, ActivationToggleRunnable(this, isChecked))
    }

    final override fun attach(owner: LifecycleOwner) {
        super.attach(owner)
        // On Failure or Cancelled the switch is set to the opposite of the user's choice. For
        // example, the user turns it on, the outcome fails, and it shows off again. Any other
        // outcome keeps the chosen value, and either way the listener is attached again.
        EventBus.observe(EventChannel.NextPaymentActivation.channel, { state ->
            val checked = this.activationChecked
            couponView.setActivationChecked(if (state is Outcome.Failure || state is Outcome.Cancelled) !checked else checked)
            couponView.setActivationCheckedChangeListener(activationCheckedChangeListener)
        }, owner)
        // Progress shown by startActivation is hidden for every outcome.
        EventBus.observe(EventChannel.CouponActivation.channel, { state ->
            progressView.hideProgress()
            when {
                state is Outcome.Success -> {
                    couponView.showActivationSuccess()
                    // The wrapper is refreshed after success only when a result listener is set.
                    if (resultListener != null) {
                        messageWrapper.refresh()
                    }
                }
                state is Outcome.Failure -> {
                    // startActivation is the retry action for the error display, and the button is
                    // enabled again so the user can also retry by hand.
                    showError(state.error, Runnable(this::startActivation))
                    couponView.enableActivateButton()
                }
                else -> couponView.enableActivateButton()
            }
        }, owner)
    }

    final override fun bind(view: MarketingDetailContract.View, wrapper: MarketingItemAndMessageWrapper, callback: DetailCallback) {
        (view as? CouponDetailContract.View)?.let {
            this.couponView = it
        }
        // couponView is set before super.bind; the view setup below runs after it.
        super.bind(view, wrapper, callback)

        couponView.resetLayout()
        couponView.enableActivateButton()
        updateActivationState()

        couponView.setActivationCheckedChangeListener(activationCheckedChangeListener)

        // The hint appears only for a WalletItem whose notification exists and is still pending.
        if (messageWrapper.hasNotification()
                && messageWrapper.isNotificationPending()
                && isWalletItem()
        ) {
            couponView.showCouponHint()

            val messageType = messageWrapper.templateKey()
            val msgId = messageWrapper.externalMessageId()
            // A blank external message id with a template key equal to EXT_MSG_ID's key gets a
            // fixed title and no text. Every other case gets the standard title, with the template
            // key as the hint text.
            if (msgId.isNullOrBlank() && messageType == PlaceHolder.EXT_MSG_ID.key) {
                couponView.setHintTitle(R.string.pkapp_sicht_coupon_notification2)
            } else {
                couponView.setHintTitle(R.string.pkapp_marketplaceCouponToShowDetail_title_CoupontoShow)
                couponView.setHintText(messageType)
            }
        }
    }

    /**
     * Logs and returns false instead of throwing when the wrapper is missing.
     */
    private fun isWalletItem(): Boolean {
        val wrapper = messageWrapper
        if (wrapper == null) {
            AppLog.error("UI", "messageWrapper is null. This should not happen.")
            return false
        }

        return wrapper.currentItem() is WalletItem
    }

    final override fun onActivateClicked() {
        // Types other than COUPON_SICHT and COUPON_CASHBACK get the generic coupon banner text.
        when (messageWrapper.fragmentType()) {
            MessageTypeFragmentMap.COUPON_SICHT ->
                couponView.setSuccessBannerText(R.string.pkapp_couponDetailActivate_banner_successFeedbackCouponToShow)
            MessageTypeFragmentMap.COUPON_CASHBACK ->
                couponView.setSuccessBannerText(R.string.pkapp_couponDetailActivate_banner_successFeedbackCashback)
            else ->
                couponView.setSuccessBannerText(R.string.pkapp_couponDetailActivate_banner_successFeedbackCoupon)
        }

        actionTracker.track("activate", couponView)
        // startActivation is handed to onNavigationEvent rather than called directly;
        // updateActivationState below runs as soon as that call returns.
        activationHolder.onNavigationEvent(Runnable(this::startActivation))

        updateActivationState()
    }

    /**
     * The CouponActivation observer in attach hides this progress, and it re-enables the button
     * for every outcome except success.
     */
    private fun startActivation() {
        couponView.disableActivateButton()
        progressView.showProgress()

        repository.activate(messageWrapper.currentItem())
    }

    /**
     * A null status hides the toggle. ACTIVATED and STORED disable the button, show the toggle and
     * set it on or off respectively. On COUPON_SICHT screens toggle visibility is never changed
     * here, and any other status changes nothing.
     */
    private fun updateActivationState() {
        val result = messageStatus
        when {
            result == null -> {
                if (MessageTypeFragmentMap.COUPON_SICHT != messageWrapper.fragmentType()) {
                    couponView.setActivationToggleVisible(false)
                }
            }
            SASMessageStatus.ACTIVATED == result -> {
                couponView.disableActivateButton()
                if (MessageTypeFragmentMap.COUPON_SICHT != messageWrapper.fragmentType()) {
                    couponView.setActivationToggleVisible(true)
                }
                couponView.setActivationChecked(true)
            }
            SASMessageStatus.STORED == result -> {
                couponView.disableActivateButton()
                if (MessageTypeFragmentMap.COUPON_SICHT != messageWrapper.fragmentType()) {
                    couponView.setActivationToggleVisible(true)
                }
                couponView.setActivationChecked(false)
            }
        }
    }

    final override fun updateBarcode() {
        super.updateBarcode()

        val name = messageWrapper.partnerName()
        if (!name.isNullOrEmpty()) {
            // The number comes from the repository for the current item in the configured barcode
            // format.
            val partnerBarcodeNumber = repository.barcodeNumber(messageWrapper.currentItem(), barcodeSettings.format())
            couponView.showBarcode(partnerBarcodeNumber, messageWrapper.barcodeFormat())
        } else {
            couponView.hideBarcode()
        }
    }
}
