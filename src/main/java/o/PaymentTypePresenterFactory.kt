/*
 * Builds the payment-type presenter and holds the presenters and callbacks that turn a scanned or
 * typed code into a payment. The scanner and manual-entry presenters hand each accepted code to
 * processCode. PaymentOperationCallback runs an operation's process step in the operation's
 * coroutine scope. When that finishes, PaymentStartConsumer starts the payment with the callback
 * as its listener, and sends resolver and processor exceptions to a ModuleErrorHandler such as
 * PresenterErrorHandler, which calls the presenter's onModuleError. The scanner presenter keeps
 * mutable scan state (pending code, cooldown flag, permission status, manual-entry flag), uses the
 * injected Handler for deferred work and switches barcode capture on and off around lifecycle,
 * dialog and error events.
 */
package o

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Vibrator
import android.view.ViewConfiguration

import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.payment.business.google.firebase.analytics.enums.QrCodeAction
import ch.melrivel.payment.business.google.firebase.analytics.enums.SwissQrCodeAction
import ch.melrivel.payment.business.payment.type.presenter.CameraPermissionStatus
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage
import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.time.TimeInterval

import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer

import javax.inject.Inject
import javax.inject.Provider

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.future.future

/**
 * Each get() builds a new presenter. The service provider is passed through LazyProviders.lazy
 * instead of being resolved with get(), while the other seven providers are resolved at that
 * moment. The constructor is private, so instances come from create.
 */
class PaymentTypePresenterFactory private constructor(
    private val serviceProvider: Provider<PaymentTypeService>,
    private val pipHintTrackerProvider: Provider<PaymentSettings>,
    private val ownersProvider: Provider<AccountStore>,
    private val stubProvider: Provider<Any>,
    private val disconnectProvider: Provider<SessionManager>,
    private val longProvider: Provider<AnalyticsTracker>,
    private val callbackProvider: Provider<Any>,
    private val proxyProvider: Provider<PaymentNavigator>
) : Factory<PaymentTypePresenter> {

    override fun get(): PaymentTypePresenter {
        return PaymentTypePresenter(
            LazyProviders.lazy(serviceProvider),
            pipHintTrackerProvider.get(),
            ownersProvider.get(),
            stubProvider.get(),
            disconnectProvider.get(),
            longProvider.get(),
            callbackProvider.get(),
            proxyProvider.get()
        )
    }

    /**
     * Wraps an OperationListener delegate from DelegatingCallback and is itself the listener given
     * to startPayment. It carries the code, origin, options, operation and error handler that
     * PaymentStartConsumer reads once the operation's future completes.
     */
    class PaymentOperationCallback(
        handler: Handler?,
        onNext: Any?,
        onError: OperationListener?,
        val paymentStarter: PaymentStarter,
        private val cancelHandler: PaymentCanceller,
        val code: String,
        val origin: StartingOrigin,
        val paymentOptions: PaymentOptions,
        val errorHandler: ModuleErrorHandler,
        private val logger: AnalyticsTracker,
        val operation: CodeOperation,
        sessionManager: SessionManager
    ) : DelegatingCallback<OperationListener>(handler, onNext, onError), OperationListener {
        /**
         * Read with !! in cancelIfNeeded, so it must hold true or false, never null, when a
         * success arrives.
         */
        @JvmField
        var isCancelled: Boolean? = false

        /**
         * future starts operation.process in operation.scope and passes it the three-second value.
         * whenCompleteAsync then runs PaymentStartConsumer on the default async executor, whether
         * process returned or threw, so the payment start is attempted in both cases.
         */
        override fun execute() {
            operation.scope.future(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                operation.process(TIMEOUT_MILLIS)
            }.whenCompleteAsync(PaymentStartConsumer(this))
        }

        /**
         * The Swiss QR analytics event is logged only for codes beginning with "SPC". The delegate
         * hears of the success only when the flow was not cancelled.
         */
        override fun onOperationSucceeded(operationType: OperationType, startingOrigin: StartingOrigin) {
            if (code.startsWith("SPC")) {
                logger.logEvent(SwissQrCodeAction.MELRIVEL.action, null)
            }
            if (cancelIfNeeded()) {
                delegate.onOperationSucceeded(operationType, startingOrigin)
            }
        }

        override fun onQrCodeProcessed(operationType: OperationType, response: QrCodeProcessingResponse) {
            delegate.onQrCodeProcessed(operationType, response)
        }

        /**
         * Rebuilds the failure from the varargs that onOperationFailed passed to postError. With
         * rest = [operationType, startingOrigin], the type is found by class through findArgument
         * and the origin is taken from index 1. It becomes null if that slot is missing or of
         * another type.
         */
        override fun deliverError(error: ModuleError, vararg rest: Any?) {
            val operationType = findArgument(OperationType::class.java, rest)
            val startingOrigin = (rest.getOrNull(1) as? StartingOrigin)
            delegate.onOperationFailed(operationType, error, startingOrigin)
        }

        /**
         * Passes type and origin in this order, which matches the positions deliverError reads
         * them from.
         */
        override fun onOperationFailed(operationType: OperationType, error: ModuleError, startingOrigin: StartingOrigin) {
            postError(error, operationType, startingOrigin)
        }

        /**
         * Returns true when the flow goes on. When cancelled, it tries cancelHandler.cancel(); a
         * PaymentModuleException is logged and swallowed, and false is still returned, so the
         * delegate is not told of the success.
         */
        private fun cancelIfNeeded(): Boolean {
            if (isCancelled!!) {
                try {
                    cancelHandler.cancel()
                } catch (exception: PaymentModuleException) {
                    AppLogger.error("UI", exception, "Could not cancel current payment")
                }
            }
            return !isCancelled!!
        }

        companion object {
            /**
             * 3 seconds, which is 3000 ms, passed to operation.process.
             */
            private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3)
        }
    }

    /**
     * Ignores both the future's value and its throwable, so startPayment runs even after a failed
     * process step. Only CodeResolverModuleException and OperationProcessorException are caught
     * and sent to errorHandler. Any other exception leaves accept and ends up in the future
     * returned by whenCompleteAsync, which execute does not keep.
     */
    class PaymentStartConsumer(private val builder: PaymentOperationCallback) : BiConsumer<Any?, Throwable?> {
        override fun accept(void: Any?, throwable: Throwable?) {
            try {
                builder.paymentStarter.startPayment(
                    builder.code,
                    builder.origin,
                    builder.paymentOptions,
                    builder,
                    builder.operation.payload
                )
            } catch (exception: CodeResolverModuleException) {
                builder.errorHandler.handleError(exception)
            } catch (exception: OperationProcessorException) {
                builder.errorHandler.handleError(exception)
            }
        }
    }

    /**
     * Runs the QR scan page. It configures barcode capture when a view attaches, and on start it
     * shows the permission prompt, the scanner or a no-camera state. Each scanned code is either
     * sent to processCode or shown as ignored or invalid. Capture is off while a code is processed
     * or the manual-entry dialog is open, and error callbacks turn it back on.
     */
    class QrScannerPresenter @Inject constructor(
        gl: AnalyticsTracker,
        uri: ResourceResolver,
        target: Any,
        interactor: InteractorProvider,
        extraValue: Any,
        authManager: AuthManager,
        callbackProxy: PaymentCallbackProxy,
        windows: PageNavigator,
        proxyStub: PaymentNavigator,
        private val barcodeHolder: BarcodeCaptureHolder,
        private val vibrator: Vibrator,
        private val handler: Handler,
        @ApplicationContext private val context: Context,
        private val permissionChecker: CameraPermissionChecker
    ) : BasePagePresenter<ScanCallbacks.View>(gl, uri, windows, extraValue, interactor, authManager, proxyStub, callbackProxy),
        QrScannerContract.Presenter, BarcodeCaptureListener {

        /**
         * The last code handled by handleUnprocessedCode; while debouncing, a repeat of it shows
         * no second message.
         */
        private var lastCode: String? = null
        private var manualEntryActive = false
        /**
         * True during the cooldown after an ignored or invalid code. It is cleared 4 s later for a
         * filtered code, 2 s later for an empty one, or at once when a usable code is scanned.
         */
        private var debouncing = false
        /**
         * The code queued for processing. A repeat of it is skipped until it is cleared: 2 s after
         * its task runs, by a filtered or empty scan, or in onStop.
         */
        private var pendingCode: String? = null
        /**
         * Starts UNDEFINED and changes only through the permission callbacks and the GRANTED check
         * in onStart; nothing here sets it back to UNDEFINED.
         */
        private var permissionStatus: CameraPermissionStatus = CameraPermissionStatus.UNDEFINED
        /**
         * Capture state saved at the end of onStart and in onPause, and restored by onResume.
         */
        private var resumeCaptureEnabled = false
        /**
         * match returns a message for a code that must be ignored and null for an acceptable one;
         * a null filter accepts every code.
         */
        private var codeFilter: CodeFilter? = null

        init {
            // The filter comes from the module registry; if the module cannot be resolved it stays null.
            codeFilter = try {
                // The registry comes from calling onMessageChannelReady reflectively on target, on
                // the class returned by ClassResolver.resolve. Any throwable other than
                // CodeResolverModuleException escapes the constructor.
                val registry = try {
                    (ClassResolver.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        Color.alpha(0) + 40,
                        (ViewConfiguration.getTouchSlop() shr 8) + 4788
                    ) as Class<*>).getMethod("onMessageChannelReady").invoke(target) as ModuleRegistry
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause when there is one, so an exception raised inside
                    // the invoked method keeps its own type and can match the catch below.
                    throw e.cause ?: e
                }
                // Takes the module stored under the seventh entry of MODULE_KEYS; a null lookup
                // leaves the filter null.
                registry.modules.find(ModuleRegistry.MODULE_KEYS[6]) as CodeFilter?
            } catch (e: CodeResolverModuleException) {
                null
            }
        }

        /**
         * Must run before any scan: it limits capture to QR codes and sets a one-second duplicate
         * filter. Success feedback becomes Feedback(null, null), and the presenter vibrates on its
         * own in onBarcodeScanned. The presenter then registers as listener and hands the capture
         * view to the page. The cast fails for a view that is not a QrScannerContract.View.
         */
        override fun attachView(baseView: ScanCallbacks.View) {
            val view = baseView as QrScannerContract.View
            super.attachView(view)
            with(barcodeHolder) {
                enableSymbologies(listOf(Symbology.QR))
                settings.codeDuplicateFilter = TimeInterval.seconds(1f)
                barcodeCapture.applySettings(settings, null)
                barcodeCapture.feedback.success = Feedback(null, null)
                barcodeCapture.addListener(this@QrScannerPresenter)
            }
            view.setCaptureView(barcodeHolder.captureView)
        }

        override fun startingOrigin(): StartingOrigin {
            return StartingOrigin.QR_CODE_SCAN
        }

        /**
         * The check can only raise the status to GRANTED. If it fails, the value set by the
         * permission callbacks stays.
         */
        override fun onStart() {
            super.onStart()
            if (permissionChecker.hasPermission(context)) {
                permissionStatus = CameraPermissionStatus.GRANTED
            }
            when (permissionStatus) {
                // Shows the permission prompt and requests the camera; capture is left as it was.
                CameraPermissionStatus.UNDEFINED -> (view as QrScannerContract.View?)?.apply {
                    setPermissionRequestVisible(true)
                    setScannerAreaVisible(false)
                    requestCameraPermission()
                }
                CameraPermissionStatus.GRANTED -> {
                    (view as QrScannerContract.View?)?.apply {
                        setPermissionRequestVisible(false)
                        setScannerAreaVisible(true)
                    }
                    (view as QrScannerContract.View?)?.apply {
                        setHintText(R.string.pkapp_commonScannerQr_hint)
                        showScannerFrame()
                    }
                    // The camera starts even while the manual-entry dialog is open, but capture is
                    // switched off again right away, so no code is read until onDialogDismissed.
                    barcodeHolder.barcodeCapture.isEnabled = true
                    barcodeHolder.camera?.switchToDesiredState(FrameSourceState.ON, null)
                    if (manualEntryActive) barcodeHolder.barcodeCapture.isEnabled = false
                }
                CameraPermissionStatus.DENIED -> showNoCamera()
                CameraPermissionStatus.DENIED_ALWAYS -> {
                    showNoCamera()
                    (view as QrScannerContract.View?)?.showOpenSettingsButton()
                }
                else -> Unit
            }

            // Saved after the branch, so a later onResume restores the state chosen here and not
            // an older one.
            resumeCaptureEnabled = barcodeHolder.barcodeCapture.isEnabled
            (view as QrScannerContract.View?)?.setInputVisible(true)
            getTracker().trackScreen("/paymentType/commonScannerQr")
        }

        override fun onPause() {
            // Saved before disabling; for example, it stays false while manual entry is open, so
            // onResume does not start scanning behind the dialog.
            resumeCaptureEnabled = barcodeHolder.barcodeCapture.isEnabled
            barcodeHolder.barcodeCapture.isEnabled = false
            super.onPause()
        }

        override fun onResume() {
            barcodeHolder.barcodeCapture.isEnabled = resumeCaptureEnabled
            super.onResume()
        }

        override fun onStop() {
            // Capture off and camera set to OFF; onStart turns both back on only when permission
            // is granted.
            super.onStop()
            barcodeHolder.run {
                barcodeCapture.isEnabled = false
                camera?.switchToDesiredState(FrameSourceState.OFF, null)
            }
            // This also drops the delayed resets of pendingCode and debouncing, so they are
            // cleared here before the next start.
            handler.removeCallbacksAndMessages(null)
            pendingCode = null
            debouncing = false
        }

        override fun onPermissionRequired() {
            (view as QrScannerContract.View?)?.requestCameraPermission()
        }

        override fun onPermissionDenied() {
            permissionStatus = CameraPermissionStatus.DENIED
        }

        override fun onPermissionDeniedPermanently() {
            permissionStatus = CameraPermissionStatus.DENIED_ALWAYS
        }

        override fun onPermissionGranted() {
            permissionStatus = CameraPermissionStatus.GRANTED
        }

        /**
         * Re-enables capture after a failed operation unless manual entry is open. A
         * blacklisted-code error also shows the ignored-code message and logs its cause's message.
         * The invalid-QR error built in handleUnprocessedCode is not blacklisted, so it only gets
         * the base handling and the capture re-enable.
         */
        override fun onOperationError(error: OperationControllerError) {
            super.onOperationError(error)
            if (!manualEntryActive) {
                barcodeHolder.barcodeCapture.isEnabled = true
            }
            if ("CodeResolverModule.error.blackListedCode" == ModuleErrors.errorKey(error)) {
                (view as QrScannerContract.View?)?.showIgnoredCodeMessage()
                val errorMessage = error.cause?.message
                getTracker().logQrCodeAction(QrCodeAction.IGNORED_QR_CODE, errorMessage)
            }
        }

        /**
         * Unlike onOperationError, this and onErrorHandled re-enable capture even while manual
         * entry is active.
         */
        override fun onModuleError(error: AbstractModuleException) {
            super.onModuleError(error)
            barcodeHolder.barcodeCapture.isEnabled = true
        }

        override fun onErrorHandled() {
            super.onErrorHandled()
            barcodeHolder.barcodeCapture.isEnabled = true
        }

        /**
         * Used for both denied states: shows the scanner area with a no-camera hint and image in
         * place of the preview.
         */
        private fun showNoCamera() {
            (view as QrScannerContract.View?)?.apply {
                setPermissionRequestVisible(false)
                setScannerAreaVisible(true)
            }
            (view as QrScannerContract.View?)?.apply {
                setHintText(R.string.pkapp_onboardingstepthreenocamera_label_header)
                showNoCameraImage()
            }
        }

        /**
         * Only the first newly recognized barcode is read. A filtered code goes to the 4 s message
         * path and a null or empty code to the 2 s path. Any other code is queued unless it equals
         * pendingCode.
         */
        override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {
            super<BarcodeCaptureListener>.onBarcodeScanned(barcodeCapture, session, frameData)
            val code = session.newlyRecognizedBarcodes[0].data

            if (code != null && codeFilter?.match(code) != null) {
                handleUnprocessedCode(code, validTimer = true)
                return
            }
            if (!code.isNullOrEmpty()) {
                debouncing = false
                // The same code is only processed again once the pending one was cleared.
                if (code != pendingCode) {
                    pendingCode = code
                    // pendingCode is read again inside the task, so a filtered or empty scan that
                    // clears it before the task runs drops the processing.
                    handler.post {
                        pendingCode?.let {
                            barcodeHolder.barcodeCapture.isEnabled = false
                            // Android pattern: wait 200 ms, vibrate 200 ms, pause 200 ms; -1 means
                            // no repeat.
                            vibrator.vibrate(longArrayOf(200, 200, 200), -1)
                            processCode(it)
                        }
                        // Clears the guard 2 s after the task, whether or not processing has
                        // finished. After that the same code can be queued again, but capture
                        // stays off until an error or the dialog re-enables it.
                        handler.postDelayed({ pendingCode = null }, 2000)
                    }
                }
            } else {
                handleUnprocessedCode(code, validTimer = false)
            }
        }

        /**
         * Shows at most one message per code during a cooldown. For example, filtered code X shows
         * once, X again within 4 s is ignored, and a different code Y shows at once. The cooldown
         * starts only when the posted task runs.
         */
        private fun handleUnprocessedCode(code: String?, validTimer: Boolean) {
            val timerDuration = if (validTimer) 4000L else 2000L
            pendingCode = null
            if (!debouncing || code != lastCode) {
                lastCode = code
                debouncing = true
                handler.post {
                    // Re-runs the filter on lastCode, which may have changed since posting. A null
                    // code gives null here and leads to the invalid-QR error.
                    val errorMessage = lastCode?.let { codeFilter?.match(it) }
                    if (errorMessage != null) {
                        getTracker().logQrCodeAction(QrCodeAction.IGNORED_QR_CODE, errorMessage)
                        (view as QrScannerContract.View?)?.showIgnoredCodeMessage()
                    } else {
                        // Goes through onOperationError, so capture is re-enabled unless manual
                        // entry is active.
                        onOperationError(
                            OperationControllerError(
                                OperationType.UNKNOWN,
                                StartingOrigin.QR_CODE_SCAN,
                                "smartphoneservice.error.invalidqrcode",
                                null
                            )
                        )
                    }
                    handler.postDelayed({ debouncing = false }, timerDuration)
                }
            }
        }

        override fun showDialog(title: String) {
            super.showDialog(title)
            // The flag stops onStart and onOperationError from turning capture back on while the
            // dialog is open.
            manualEntryActive = true
            barcodeHolder.barcodeCapture.isEnabled = false
        }

        override fun onDialogDismissed() {
            // Clears the flag and turns capture on, whatever the pause or permission state.
            manualEntryActive = false
            barcodeHolder.barcodeCapture.isEnabled = true
        }

        /**
         * This and the next two overrides only call the BarcodeCaptureListener default
         * implementations.
         */
        override fun onObservationStarted(barcodeCapture: BarcodeCapture) {
            super<BarcodeCaptureListener>.onObservationStarted(barcodeCapture)
        }

        override fun onObservationStopped(barcodeCapture: BarcodeCapture) {
            super<BarcodeCaptureListener>.onObservationStopped(barcodeCapture)
        }

        override fun onSessionUpdated(
            barcodeCapture: BarcodeCapture,
            session: BarcodeCaptureSession,
            frameData: FrameData
        ) {
            super<BarcodeCaptureListener>.onSessionUpdated(barcodeCapture, session, frameData)
        }
    }

    /**
     * Lets a ScheduledTask be used wherever a Runnable is taken; run only calls perform.
     */
    class PerformTaskRunnable(private val task: ScheduledTask) : Runnable {
        override fun run() {
            task.perform()
        }
    }

    /**
     * Sends module exceptions, such as those caught in PaymentStartConsumer, to the presenter's
     * onModuleError. For QrScannerPresenter, that also re-enables capture.
     */
    class PresenterErrorHandler(private val presenter: BasePagePresenter<*>) : ModuleErrorHandler {
        override fun handleError(abstractModuleException: AbstractModuleException) {
            presenter.onModuleError(abstractModuleException)
        }
    }

    /**
     * Handles a typed code. Submit is enabled only while the text is non-empty, and it is disabled
     * on submit until the text changes again.
     */
    class ManualCodePresenter @Inject constructor(
        gl: AnalyticsTracker,
        uri: ResourceResolver,
        interactor: InteractorProvider,
        extraValue: Any,
        authManager: AuthManager,
        callbackProxy: PaymentCallbackProxy,
        windows: PageNavigator,
        proxyStub: PaymentNavigator
    ) : BasePagePresenter<ManualCodeContract.View>(gl, uri, windows, extraValue, interactor, authManager, proxyStub, callbackProxy),
        ManualCodeContract.Presenter {

        /**
         * Reset in onStart only when a view is attached, since the reset is inside view?.apply.
         */
        private var code = ""

        override fun startingOrigin(): StartingOrigin {
            return StartingOrigin.USER_INPUT
        }

        override fun onStart() {
            super.onStart()
            view?.apply {
                code = ""
                clearInput()
                hideError()
                setSubmitEnabled(false)
                showKeyboard()
            }
            getTracker().trackScreen("/paymentType/manualCode")
        }

        override fun onCodeChanged(code: String) {
            this.code = code
            view?.apply {
                hideError()
                setSubmitEnabled(code.isNotEmpty())
            }
        }

        /**
         * An empty code leaves submit disabled and skips processCode.
         */
        override fun onSubmitClicked() {
            view?.setSubmitEnabled(false)
            if (code.isNotEmpty()) {
                view?.hideKeyboard()
                processCode(code)
            }
        }
    }

    object PaymentTypePages {
        @JvmStatic
        fun indexOfPage(type: PaymentTypePage, array: List<PaymentTypeAdapter.Item>): Int {
            for ((i, item) in array.withIndex()) {
                if (item.pageOrdinal == type.ordinal) {
                    return i
                }
            }
            return 0
        }
    }

    companion object {
        @JvmStatic
        fun create(
            serviceProvider: Provider<PaymentTypeService>,
            pipHintTrackerProvider: Provider<PaymentSettings>,
            ownersProvider: Provider<AccountStore>,
            stubProvider: Provider<Any>,
            disconnectProvider: Provider<SessionManager>,
            longProvider: Provider<AnalyticsTracker>,
            callbackProvider: Provider<Any>,
            proxyProvider: Provider<PaymentNavigator>
        ): PaymentTypePresenterFactory {
            return PaymentTypePresenterFactory(
                serviceProvider,
                pipHintTrackerProvider, ownersProvider,
                stubProvider, disconnectProvider, longProvider,
                callbackProvider, proxyProvider
            )
        }
    }
}
