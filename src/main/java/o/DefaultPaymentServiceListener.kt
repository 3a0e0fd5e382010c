/*
 * Receives payment and beacon callbacks from the payment module and turns most of them into a
 * result event, a PaymentBroadcastDTO sent through the ResultSender. It also controls when the
 * payment module starts. Each of the three authentication callbacks sets loginStepPassed and calls
 * initializePayments, which goes ahead only once uiAllowsCallbacks is also true and config is set.
 * Error callbacks first offer the error to a handler invoked by reflection, and dispatch it only
 * if the handler returns false. The nested PaymentDataBuilderFactory builds a PaymentDataBuilder
 * from stored signing preferences and from registries fetched by reflection, and ServiceFactory
 * creates a PaymentService from two providers.
 */
package o

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.blepairing.BeaconEntry
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelException
import ch.melrivel.payment.datatransfer.constants.PaymentTrigger
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions
import ch.melrivel.walletapp.lib.modules.payment.PaymentConfig
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError

import dagger.Lazy

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Provider

/**
 * There is one instance per application scope, so the flags below are shared by every callback and
 * by the authentication path. Because components is Lazy, PaymentComponents is not created until a
 * callback first calls get().
 */
@ApplicationScoped
class DefaultPaymentServiceListener @Inject constructor(
    private val components: Lazy<PaymentComponents>,
    private val stateChecker: AppLockChecker,
    val signer: PaymentSigner,
    internal val serviceTarget: Any,
    private val beaconConfig: BeaconConfig,
    private val analytics: PaymentAnalytics,
    private val errorHandlerTarget: Any,
    private val resultSender: ResultSender
) : PaymentServiceListener, AuthManager {

    /**
     * initializePayments checks this first and returns at once while it is true. This class only
     * reads it, and PaymentInitRunnable receives this instance.
     */
    internal var initialized: Boolean = false
    /**
     * When true, onPendingPaymentDetected still logs and tracks its analytics event but sends no
     * PendingPayment event.
     */
    var skipPendingPayment: Boolean = false

    /**
     * Set to true by whichever authentication callback arrives, whatever the outcome. Nothing here
     * sets it back to false, so one finished login step keeps initialization enabled.
     */
    private var loginStepPassed: Boolean = false
    /**
     * Must be non-null by the time both gates hold; otherwise initializePayments throws
     * IllegalStateException from inside its synchronized block.
     */
    var config: PaymentConfig? = null
    /**
     * Setting this flag does not start initialization by itself. If it turns true after login has
     * passed, initializePayments must be called again.
     */
    var uiAllowsCallbacks: Boolean = false

    @Synchronized
    fun initializePayments() {
        PaymentLog.log(
            "business",
            "Trying to initialize DefaultPaymentServiceListener. condition[passedLoginStep]=$loginStepPassed" + "condition[uiAllowsCallbacks]=$uiAllowsCallbacks"
        )
        if (initialized) {
            PaymentLog.log("business", "Already initialized, doing nothing.")
            return
        }
        // If either gate is false the call does nothing. For example, with login passed but
        // uiAllowsCallbacks still false, the module stays uninitialized until a later call.
        if (loginStepPassed && uiAllowsCallbacks) {
            // Copying the field into a local means the null check and the runnable see the same
            // value.
            val paymentConfig = config
            synchronized(this) {
                PaymentLog.log(
                    "business",
                    "Initializing PaymentModule now. PaymentConfig=$paymentConfig"
                )
                if (paymentConfig != null) {
                    val runnable = PaymentInitRunnable(this, paymentConfig)
                    // The worker runs on its own named thread, but join blocks the caller until it
                    // ends. The whole initialization therefore finishes before the beacon step,
                    // with the monitor held throughout.
                    val thread = Thread(runnable)
                    thread.name = "PaymentServiceInitializerWorker"
                    thread.start()

                    try {
                        thread.join()
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that join cleared, so callers can still see
                        // the interrupt. Execution then goes on to the beacon step without waiting
                        // for the worker.
                        Thread.currentThread().interrupt()
                    }
                } else {
                    throw IllegalStateException("Init should never be called while PaymentConfig is null.")
                }
            }
            // Reads the field again instead of the local. The throw above ensures it was non-null
            // just before.
            if (config!!.useBeacon) {
                PaymentLog.log("business", "Initializing SmartBeaconModule now.")
                if (beaconConfig.isBeaconSupported) {
                    SmartBeaconState.logLevel = 5
                } else {
                    SmartBeaconState.logLevel = 3
                }
            } else {
                PaymentLog.log("business", "useBeacon=false, skipping log level setting.")
            }
        }
    }

    override fun onPaymentInitialised(paymentInfo: PaymentInfo, isOnlinePayment: Boolean) {
        PaymentLog.log(
            "business",
            "OnPaymentInitialised " + paymentInfo + " isOnlinePayment: " + isOnlinePayment
        )
        // The online flag is stored on the PaymentInfo before it is wrapped, so the result event
        // carries it.
        paymentInfo.isOnlinePayment = isOnlinePayment
        dispatchResult(paymentInfo, null, null, false)
    }

    override fun onPaymentPaired(paymentInfo: PaymentInfo) {
        PaymentLog.log("business", "OnPaymentPaired: $paymentInfo")
        dispatchResult(paymentInfo, null, null, false)
    }

    override fun onPaymentSuccess(paymentInfo: PaymentInfo) {
        PaymentLog.log("business", "OnPaymentSuccess: $paymentInfo")
        // Success, cancellation and most errors set the trigger back to THRESHOLD, the same
        // trigger that onBeaconDetected sends.
        components.get().paymentTrigger = PaymentTrigger.THRESHOLD
        dispatchResult(paymentInfo, null, null, false)
    }

    override fun onPaymentCancelled(paymentInfo: PaymentInfo) {
        PaymentLog.error("business", "OnPaymentCancelled: $paymentInfo")
        components.get().paymentTrigger = PaymentTrigger.THRESHOLD
        // A cancelled pending payment produces no result event, so no screen appears. Any other
        // cancellation is dispatched with no error.
        if (paymentInfo.isPendingPayment) {
            PaymentLog.log(
                "business",
                "Pending payment was cancelled successfully. No screen shown to user."
            )
        } else {
            dispatchResult(paymentInfo, null, null, false)
        }
    }

    override fun onPaymentConfirmationRequired(paymentInfo: PaymentInfo) {
        PaymentLog.log("business", "OnPaymentConfirmationRequired: $paymentInfo")
        dispatchResult(paymentInfo, null, null, false)
    }

    override fun onPaymentError(paymentInfo: PaymentInfo, moduleError: ModuleError) {
        PaymentLog.error("business", moduleError, "OnPaymentError: $paymentInfo")
        // This one decline key is dispatched with no error attached, and it skips both the trigger
        // reset and the error handler.
        if ("finp.sender.issuerDeclined.insufficient_user_authorization" == moduleError.key) {
            dispatchResult(paymentInfo, null, null, false)
            return
        }
        components.get().paymentTrigger = PaymentTrigger.THRESHOLD
        // The error handler's class is resolved at runtime; it reports whether it took care of the error.
        val isRetryRequestSent: Boolean
        try {
            val args = arrayOf<Any>(moduleError)
            // ClassResolver.resolve receives three computed arguments and its result is cast to
            // Class. The handler method must take one Throwable and return a Boolean, otherwise
            // the cast throws.
            val c = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 11961).toChar()
            val i = 60 - MotionEvent.axisFromString("")
            val complexToFloat = TypedValue.complexToFloat(0)
            isRetryRequestSent = (ClassResolver.resolve(
                c, i,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2366
            ) as Class<*>)
                .getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandlerTarget, *args) as Boolean
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown by the handler in an InvocationTargetException,
            // so rethrowing the cause surfaces the handler's own exception. Exceptions without a
            // cause, such as NoSuchMethodException, are rethrown unchanged.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        if (!isRetryRequestSent) {
            // Only when the handler returns false is the error passed on, and it goes into the
            // paymentError slot.
            dispatchResult(paymentInfo, moduleError, null, false)
        }
    }

    override fun onBnplError(paymentInfo: PaymentInfo, moduleError: ModuleError) {
        // Sent as a payment error with isBnplError true, without resetting the trigger and without
        // consulting the handler.
        dispatchResult(paymentInfo, moduleError, null, true)
    }

    override fun onBeaconDetected() {
        PaymentLog.log("business", "OnBeaconDetected")
        // While the app is locked, a beacon is neither tracked in analytics nor passed on as a
        // trigger.
        if (stateChecker.isLocked) {
            PaymentLog.log("business", "app is locked -> beacons are ignored")
            return
        }
        analytics.trackEvent(PaymentAction.ON_BEACON_DETECTED)
        components.get().notifyTrigger(PaymentTrigger.THRESHOLD)
        PaymentLog.log("business", "Beacon detected in range")
    }

    override fun onBeaconPairingStarted(beaconEntry: BeaconEntry) {
        PaymentLog.log("business", "onBeaconPairingStarted $beaconEntry")
    }

    override fun onBeaconPairingFailed(paymentInfo: PaymentInfo, smartBeaconError: SmartBeaconError) {
        PaymentLog.error("business", smartBeaconError, "onBeaconPairingFailed: $paymentInfo")
        // The error is stored as the last error before dispatch. Since it is passed where a
        // ModuleError is expected, SmartBeaconError is a ModuleError.
        components.get().setLastError(smartBeaconError)
        dispatchResult(paymentInfo, smartBeaconError, null, false)
    }

    override fun shouldStartPairing(beaconEntry: BeaconEntry): Boolean {
        PaymentLog.log("business", "shouldStartPairing", beaconEntry)
        val paymentComponents = components.get()
        PaymentLog.warning("business", "Should start pairing")
        // The pattern means wait 200 ms, vibrate 200 ms, then pause 200 ms; a repeat index of -1
        // plays it once. Pairing is approved in every case.
        paymentComponents.vibrator.vibrate(longArrayOf(200L, 200L, 200L), -1)
        return true
    }

    override fun onPendingPaymentDetected(paymentInfo: PaymentInfo) {
        PaymentLog.log("business", "OnPendingPaymentDetected: $paymentInfo")
        analytics.trackEvent(PaymentAction.ON_PENDING_PAYMENT_DETECTED)
        if (skipPendingPayment) {
            return
        }
        // Pending payments go out as their own PendingPayment event, not through dispatchResult.
        resultSender.send(PaymentEvent.PendingPayment.factory.create(paymentInfo))
    }

    override fun onPaymentCancellationFailure(paymentInfo: PaymentInfo, moduleError: ModuleError) {
        PaymentLog.error("business", moduleError, "onPaymentCancellationFailure: $paymentInfo")
        // The error handler's class is resolved at runtime; it reports whether it took care of the error.
        val isRetryRequestSent: Boolean
        try {
            val args = arrayOf<Any>(moduleError)
            // Same reflective handler call as in onPaymentError, though the three resolver
            // arguments are computed from different platform calls.
            isRetryRequestSent = (ClassResolver.resolve(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 11961).toChar(),
                61 - Color.argb(0, 0, 0, 0),
                2366 - TextUtils.indexOf("", "", 0, 0)
            ) as Class<*>)
                .getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandlerTarget, *args) as Boolean
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        if (!isRetryRequestSent) {
            // Unlike onPaymentError, the error goes into the cancellationError slot, paymentError
            // stays null, and the trigger is not reset.
            dispatchResult(paymentInfo, null, moduleError, false)
        }
    }

    override fun onPaymentMarketingItemUpdate(paymentInfo: PaymentInfo) {
        PaymentLog.log("business", "onPaymentMarketingItemUpdate: $paymentInfo")
        dispatchResult(paymentInfo, null, null, false)
    }

    /**
     * Every result event is built here. Both error slots are copied as given, then a payment error
     * whose key contains SmartBeaconModule is checked again. The key
     * SmartBeaconModule.error.IncompatibleBeacon is replaced by a MelrivelException with its own
     * key, which takes the original error as its last argument; any other key containing
     * SmartBeaconModule keeps the original error. The cancellationError slot is never rewritten.
     */
    private fun dispatchResult(
        paymentInfo: PaymentInfo,
        moduleError: ModuleError?,
        cancellationError: ModuleError?,
        isBnplError: Boolean
    ) {
        val paymentBroadcastDTO = PaymentBroadcastDTO(paymentInfo)
        paymentBroadcastDTO.paymentError = moduleError
        paymentBroadcastDTO.cancellationError = cancellationError
        if (moduleError != null && moduleError.key != null && moduleError.key.contains("SmartBeaconModule")) {
            components.get()
            var effectiveError = moduleError
            if (moduleError != null && moduleError.key != null && "SmartBeaconModule.error.IncompatibleBeacon" == moduleError.key) {
                effectiveError = MelrivelException(
                    "pkapp_payPayment_ConfirmationCancelledBeaconNoOfflinePayment",
                    null,
                    moduleError
                )
            }
            paymentBroadcastDTO.paymentError = effectiveError
        }
        // Only onBnplError passes true; every other path sends false.
        paymentBroadcastDTO.isBnplError = isBnplError
        resultSender.send(PaymentEvent.Result.factory.create(paymentBroadcastDTO))
    }

    /**
     * Cancellation, failure and success of authentication all count as a passed login step, so
     * payments initialize whatever the outcome.
     */
    override fun onAuthenticationCancelled() {
        loginStepPassed = true
        initializePayments()
    }

    override fun onAuthenticationError(throwable: Throwable) {
        loginStepPassed = true
        initializePayments()
    }

    override fun onAuthenticationResponse(authenticationResponse: AuthenticationResponse, tokenStatus: TokenStatus) {
        loginStepPassed = true
        initializePayments()
    }

    /**
     * Because the constructor is private, instances come only from create. Each get call takes
     * fresh values from both providers and returns a new PaymentService typed as Any.
     */
    class ServiceFactory private constructor(
        private val preferencesProvider: Provider<PaymentPreferences>,
        private val repositoryProvider: Provider<PaymentRepository>
    ) : ServiceProvider {

        override fun get(): Any {
            val preferences = preferencesProvider.get()
            val repository = repositoryProvider.get()
            return PaymentService(preferences, repository)
        }

        companion object {

            fun create(
                preferencesProvider: Provider<PaymentPreferences>,
                repositoryProvider: Provider<PaymentRepository>
            ): ServiceFactory {
                return ServiceFactory(preferencesProvider, repositoryProvider)
            }
        }
    }

    @ApplicationScoped
    class PaymentDataBuilderFactory @Inject constructor(
        private val serviceTarget: Any,
        private val signer: PaymentSigner,
        private val preferences: PaymentPreferences,
        private val errorHandlerTarget: Any,
        private val signerFactory: SignerFactory,
        private val handler: Handler,
        private val analytics: PaymentAnalytics,
        private val limits: PaymentLimits,
        private val beaconConfig: BeaconConfig
    ) {
        /**
         * Holds the most recently built PaymentDataBuilder. It is unset until buildPaymentData
         * runs, and reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var builder: PaymentDataBuilder

        /**
         * Fills PaymentOptions from the signer's default implementation and two stored
         * preferences, then hands them to buildPaymentData.
         */
        fun createPaymentData(
            alias: String,
            startingOrigin: StartingOrigin,
            useBeacon: Boolean,
            paymentMethodSpec: PaymentMethodSpec
        ): PaymentDataBuilder {
            val paymentOptions = PaymentOptions()
            // The signer's class is resolved at runtime to obtain its default implementation.
            val defaultSigner: Any?
            try {
                // The default signer comes from calling getDefaultImpl by reflection on signer,
                // through a class returned by ClassResolver. Exceptions are unwrapped the same way
                // as in the listener.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                defaultSigner = (ClassResolver.resolve(
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 51,
                    TextUtils.indexOf("", '0', 0, 0) + 3041
                ) as Class<*>).getMethod("getDefaultImpl").invoke(signer)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            paymentOptions.signer = defaultSigner
            val amountLimitKey = PreferenceKey.signing.automaticSigningAmountLimit
            // The default value is cast to String, so a preference default of any other type
            // throws ClassCastException here.
            val string = preferences.sharedPreferences.getString(
                amountLimitKey.key,
                amountLimitKey.defaultValue as String
            )
            // A null or empty stored value gives a limit of zero. A stored "25.50" gives 25.50,
            // while a non-numeric string makes BigDecimal throw NumberFormatException.
            paymentOptions.automaticSigningAmountLimit =
                if (string.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(string)
            val accountKey = PreferenceKey.account.financialAccountId
            paymentOptions.financialAccountId = preferences.sharedPreferences.getString(
                accountKey.key,
                accountKey.defaultValue as String
            )
            return buildPaymentData(alias, startingOrigin, paymentMethodSpec, useBeacon, paymentOptions)
        }

        fun buildPaymentData(
            alias: String,
            startingOrigin: StartingOrigin,
            paymentMethodSpec: PaymentMethodSpec,
            useBeacon: Boolean,
            paymentOptions: PaymentOptions
        ): PaymentDataBuilder {
            // The service registry is obtained from the service target through a runtime-resolved class.
            val registry: ServiceRegistry
            // Two registries are fetched from serviceTarget through two separately resolved
            // classes, each with a no-argument method. The first registry supplies the payment
            // starter and the second the paint holder.
            try {
                registry = (ClassResolver.resolve(
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 40,
                    4788 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(serviceTarget) as ServiceRegistry
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val paymentStarter = registry.paymentStarter
            val paintRegistry: ServiceRegistry
            try {
                val c = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val i = 40 - (ViewConfiguration.getTouchSlop() shr 8)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                paintRegistry = (ClassResolver.resolve(
                    c, i,
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 4787
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(serviceTarget) as ServiceRegistry
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val paintHolder = paintRegistry.paintHolder
            val builder = PaymentDataBuilder(
                handler,
                errorHandlerTarget,
                signerFactory,
                paymentStarter,
                paintHolder,
                alias,
                startingOrigin,
                paymentOptions,
                paymentMethodSpec,
                analytics,
                limits,
                beaconConfig
            )
            // The new builder replaces any earlier one in the field, so only the latest is kept.
            this.builder = builder

            val dataBuilder = this.builder
            builder.useBeacon = useBeacon
            // useBeacon is set before the callback is posted. onPaymentDataChanged therefore runs
            // later on the handler's thread, after this method has returned, and sees the flag.
            builder.handler.post(builder::onPaymentDataChanged)
            return dataBuilder
        }
    }
}
