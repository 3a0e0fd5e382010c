/*
 * Runs the Bluetooth payment screen: it listens for Bluetooth adapter state broadcasts between
 * onStart and onStop, reacts to beacon pairing events while a view is attached, and turns
 * pay-button taps into either a payment start or a Bluetooth request. Updates reach the UI only
 * through the nullable process, so each such call is skipped while it is null. noSignalStep and
 * defaultFlag are the only mutable fields kept across calls. onStart must run before onStop so
 * that the receiver is registered before it is unregistered.
 */
package app

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.payment.type.presenter.NoSignalStep
import ch.melrivel.payment.datatransfer.constants.PaymentTrigger
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState
import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus
import javax.inject.Inject

class BluetoothPaymentAction @Inject constructor(
    private val handler: Handler,
    dependencies: PresenterDependencies,
    tracker: ScreenTracker,
    intentFilterFactory: IntentFilterFactory,
    private val paymentHelper: PaymentHelper,
    private val bluetoothController: BluetoothController,
    private val receiverRegistrar: ReceiverRegistrar,
    private val eventBus: AppEventBus,
    @ApplicationContext private val context: Context,
) :
  BasePresenter<BluetoothPaymentContract.View>(tracker, dependencies),
  BluetoothPaymentContract.Presenter {

    // When set, onStop leaves the Bluetooth state unchanged.
    private var defaultFlag: Boolean = false
    /**
     * Chooses which no-signal hint and button text the next pay tap shows; onStartPayment cycles
     * it through 1, 2, 3 and back to 1.
     */
    private var noSignalStep: NoSignalStep = NoSignalStep.NO_SIGNAL_STEP_1

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no branch below and
                // is ignored, as are STATE_TURNING_OFF and any other state.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        tracker.trackScreen("/paymentBluetoothOff")
                        process?.onBluetoothTurnedOff()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        tracker.trackScreen("/paymentBluetoothLoad")
                        process?.showBluetoothLoading()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // The enabled task runs one second later rather than at once; if the
                        // screen stops first, onStop removes it along with every other pending
                        // callback on this handler.
                        handler.postDelayed(BluetoothEnabledTask(this@BluetoothPaymentAction), 1000L)
                    }
                }
            }
        }
    }

    override fun attachView(view: BluetoothPaymentContract.View) {
        super.attachView(view)
        // The observation is bound to the view's subscription scope, so it lasts only as long as
        // that scope; both a denial and an activation re-read the location status.
        eventBus.observe(
            AppEvent.BeaconPairingStateChanged,
            { beaconPairingHelperState ->
                when (beaconPairingHelperState) {
                    BeaconPairingHelperState.LOCATION_SERVICE_DENIED_BY_USER -> checkLocationService()
                    BeaconPairingHelperState.LOCATION_SERVICE_ACTIVATED -> checkLocationService()
                    else -> Unit
                }
            },
            view.subscriptionScope(),
        )
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start, so a keepBluetoothState(true) call only affects the stop that
        // follows it within the same start.
        defaultFlag = false
        receiverRegistrar.register(receiver, IntentFilterFactory.create(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onStop() {
        receiverRegistrar.unregister(receiver)
        handler.removeCallbacksAndMessages(null)
        // Bluetooth is turned off only when this app turned it on and no caller asked to keep it;
        // clearing enabledByApp first means a later stop will not disable it again.
        if (!defaultFlag && bluetoothController.enabledByApp) {
            bluetoothController.enabledByApp = false
            BluetoothController.disable(bluetoothController)
        }
        super.onStop()
    }

    override fun onPayButtonClicked() {
        // Both conditions are needed; with Bluetooth on but the payment not ready, for example,
        // the else branch still shows loading and requests Bluetooth.
        if (BluetoothController.isEnabled() && process?.isPaymentReady() == true) {
            when (noSignalStep) {
                NoSignalStep.NO_SIGNAL_STEP_1 -> {
                    process?.setHint(R.string.pkapp_paymentNoSignal1_hint)
                    process?.setPayButtonText(R.string.pkapp_paymentNoSignal1_button_payNow)
                    screenTracker().trackScreen("/paymentNoSignal1")
                }
                NoSignalStep.NO_SIGNAL_STEP_2 -> {
                    process?.setHint(R.string.pkapp_paymentNoSignal2_hint)
                    process?.setPayButtonText(R.string.pkapp_paymentNoSignal2_button_payNow)
                    screenTracker().trackScreen("/paymentNoSignal2")
                }
                NoSignalStep.NO_SIGNAL_STEP_3 -> {
                    process?.setHint(R.string.pkapp_paymentNoSignal3_hint)
                    process?.setPayButtonText(R.string.pkapp_paymentNoSignal3_button_payNow)
                    screenTracker().trackScreen("/paymentNoSignal3")
                }
            }
            process?.showSearching()
            // The step only selects the text shown; the payment itself always starts with the
            // general button trigger.
            paymentHelper.startPayment(PaymentTrigger.BUTTON_GENERAL)
        } else {
            process?.let {
                it.showBluetoothLoading()
                it.requestBluetooth()
            }
        }
    }

    override fun enableBluetooth() {
        BluetoothController.enable(bluetoothController)
        screenTracker().trackScreen("/paymentBluetoothLoad")
        process?.showSearching()
    }

    override fun onBluetoothOff() {
        screenTracker().trackScreen("/paymentBluetoothOff")
        process?.showBluetoothOff()
    }

    override fun keepBluetoothState(keep: Boolean) {
        defaultFlag = keep
    }

    override fun checkLocationService() {
        // From Android 12 (API S) onward the status is reported as OK without asking the helper;
        // older versions query it with the application context.
        process?.onLocationServiceStatus(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LocationServiceStatus.STATUS_OK
        } else {
            paymentHelper.locationServiceStatus(context)
        })
    }

    override fun onStartPayment() {
        screenTracker().trackAction(PaymentAction.START_PAYMENT, null, process)
        // Each payment start advances the hint step and wraps after step 3: from the initial step
        // 1, the tap after the first start shows hint 2, the next shows hint 3, and the one after
        // shows hint 1.
        noSignalStep = when (noSignalStep) {
            NoSignalStep.NO_SIGNAL_STEP_1 -> NoSignalStep.NO_SIGNAL_STEP_2
            NoSignalStep.NO_SIGNAL_STEP_2 -> NoSignalStep.NO_SIGNAL_STEP_3
            NoSignalStep.NO_SIGNAL_STEP_3 -> NoSignalStep.NO_SIGNAL_STEP_1
        }
    }

    override fun onCancel() {
        paymentHelper.setPaymentEnabled(false)
        process?.close()
    }
}
