/*
 * Drives the payment confirmation screen: it keeps the current payment info and module error in
 * the SavedStateHandle so they survive recreation, and exposes view and merchant header state as
 * StateFlows. The screen must call listenToMessageChannelReady with a lifecycle owner; it attaches
 * the broadcast observers and only then restores saved state. Start and cancel requests are
 * reported to the tracker and passed to the payment module, which is looked up from the
 * component's registry when the ViewModel is built.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PaymentViewModel(
    imageLoader: ImageLoader,
    private val broadcastBus: BroadcastBus,
    private val permissionChecker: PermissionChecker,
    private val paymentNotifier: PaymentNotifier,
    appChooser: AppChooser,
    component: Any,
    private val paymentTracker: PaymentTracker,
    screenConfig: ScreenConfig,
    private val accountOwners: AccountOwners,
    private val soundPlayer: SoundPlayer,
    private val paymentTimer: PaymentTimer,
    private val titleProvider: TitleProvider,
    private val merchantHeaderHandler: MerchantHeaderHandler,
    private val resultLauncher: ResultLauncher,
    tileRenderer: TileRenderer,
    private val savedStateHandle: SavedStateHandle,
    connectionManager: ConnectionManager,
) : ViewModel() {

    private var pendingAction: PendingAction? = null

    /**
     * The setter writes to the SavedStateHandle before the backing field, so every assignment is
     * persisted, including null and the ones made during restore.
     */
    private var moduleError: ModuleError? = null
        set(value) {
            savedStateHandle.set(KEY_MODULE_ERROR, value)
            field = value
        }

    private var paymentInfo: PaymentInfo? = null
        set(value) {
            savedStateHandle.set(KEY_PAYMENT_INFO, value)
            field = value
        }

    /**
     * Unlike paymentInfo and moduleError, this is not written to saved state.
     */
    private var paymentStatus: PaymentStatus? = null

    /**
     * Once true, cancelPayment returns at once, so the cancel action is tracked and sent at most
     * once.
     */
    private var paymentCanceledByUser = false

    private val _paymentViewStateFlow = MutableStateFlow(PaymentViewState(false))
    val paymentViewStateFlow: StateFlow<PaymentViewState> = _paymentViewStateFlow.asStateFlow()

    private val _merchantHeaderStateFlow = MutableStateFlow(MerchantHeaderState())
    val merchantHeaderStateFlow: StateFlow<MerchantHeaderState> = _merchantHeaderStateFlow.asStateFlow()

    private var navigationRoutePayment = "/payment"

    private val paymentModule: PaymentModule

    init {
        // Resolves the module registry from the component by reflection.
        val registry: ModuleRegistry = try {
            (ClassResolver.resolve(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                TextUtils.lastIndexOf("", '0') + 41,
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4788
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(component) as ModuleRegistry
        } catch (e: Throwable) {
            // Exceptions thrown inside a reflectively invoked method arrive wrapped, so the cause
            // is rethrown when there is one.
            throw e.cause ?: e
        }
        // The cast throws ClassCastException if the first registered key maps to some other type.
        paymentModule = registry.modules.lookup(ModuleRegistry.MODULE_KEYS[0]) as PaymentModule
    }

    fun listenToMessageChannelReady(lifecycleOwner: LifecycleOwner) {
        observePaymentBroadcasts(lifecycleOwner)
        val handler = merchantHeaderHandler
        // The flow is attached first so that queued and later header updates have a target.
        handler.headerState = _merchantHeaderStateFlow
        // Updates queued before a flow was attached are applied now rather than lost.
        if (handler.pendingUpdates.isNotEmpty()) {
            handler.headerState?.let { applyUpdate(it, PendingHeaderUpdate(handler)) }
        }
        handler.broadcastBus.observe(
            BroadcastChannel.Payment.broadcast,
            MerchantHeaderObserver(handler),
            lifecycleOwner,
            true
        )
        handler.broadcastBus.subscribe(
            BroadcastChannel.Status.change,
            { event -> MerchantHeaderHandler.onStatusUpdate(handler, event) },
            lifecycleOwner
        )
        // Runs last, after every observer is registered.
        restore()
    }

    private fun restore() {
        // Assigning through the setters writes the same values back to the SavedStateHandle.
        paymentInfo = savedStateHandle[KEY_PAYMENT_INFO]
        moduleError = savedStateHandle[KEY_MODULE_ERROR]
        // Only saved payment info refreshes the header source and the screen; a restored error
        // alone sets the field and shows nothing here.
        paymentInfo?.also {
            AppLog.info("business", "Restoring paymentInfo on confirmation screen.")
            merchantHeaderHandler.paymentSource.infoHolder.update(it)
            showPaymentInfo()
        }
    }

    private fun observePaymentBroadcasts(owner: LifecycleOwner) {
        broadcastBus.observe(
            BroadcastChannel.Payment.broadcast,
            Observer<PaymentBroadcastDTO> { dto -> onPaymentBroadcast(dto) },
            owner,
            true
        )
    }

    fun onCancelPaymentConfirmationAccept() {
        handleCancel()
        cancelPayment()
    }

    fun cancelPayment() {
        if (paymentCanceledByUser) return
        paymentTracker.trackPaymentAction(PaymentAction.CANCEL_CURRENT_PAYMENT)
        try {
            // If clearing throws, the flag stays false, so a later call can retry.
            paymentModule.clearData()
            // The flag is set before cancelling, so even if cancelPayment throws, the method will
            // not run again.
            paymentCanceledByUser = true
            paymentModule.cancelPayment()
        } catch (e: PaymentModuleException) {
            try {
                // A failure here is ignored so that the screen is still exited.
                paymentModule.clearData()
            } catch (ignored: PaymentModuleException) {
            }
            exitPaymentScreen()
        }
    }

    fun onStartPayment(useHce: Boolean) {
        // Null when there is no payment info; PaymentInfo.Unknown when info exists but has no
        // amount.
        val amount = paymentInfo?.let { it.amount ?: PaymentInfo.Unknown }
        val orderUid = paymentInfo?.orderUuid != null
        trackStartPayment(amount, orderUid, true, useHce)
        val product = paymentInfo?.bnplPaymentInfo?.products?.firstOrNull()
        // Both conditions are needed: useHce true with an empty or null product list falls through
        // to startPayment.
        if (useHce && product != null) {
            startBnplPayment(product)
        } else {
            startPayment()
        }
    }

    companion object {
        @JvmField
        var seed: Long = 0

        /**
         * These keys are shared by the property setters and restore, so they must match.
         */
        private const val KEY_PAYMENT_INFO = "payment_info_key"
        private const val KEY_MODULE_ERROR = "module_error_key"

        init {
            // Runs once, when the companion object is first initialized.
            initStatics()
        }
    }
}
