/*
 * Decides when a beacon pairing may start, starts it, and reports location and BLE pairing
 * problems. pair() holds back THRESHOLD requests using stored pairing timestamps and records new
 * timestamps when it goes ahead. It then either runs the pairing runnable directly (offline with
 * unlocked key material) or hands it to the auth manager. startPairing() gathers a payment module,
 * a payment option, the stored threshold amount and the stored option string, and asks the module
 * to pair. locationServiceStatus() and setLocationPermissionDenied() share the denied flag and
 * push state events through the same broadcaster that pair() uses.
 */
package o;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.blepairing.PairingError;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction;
import ch.melrivel.payment.datatransfer.constants.PaymentTrigger;
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;
import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.smartbeacon.errors.SmartBeaconError;

import java.math.BigDecimal;

import javax.inject.Inject;

@ApplicationScoped
public final class BeaconPairingHandler {
    /**
     * Holds the preference store with the last pairing timestamps, and the remaining wait time
     * that pair() reads.
     */
    private final PairingTimeouts pairingTimestamps;
    private final AuthManager authManager;
    /**
     * Component object from which startPairing() reflectively obtains the payment modules.
     */
    private final Object targetObject;
    private final LocationPermissionChecker locationPermissionChecker;
    private final LocationSettings locationSettings;
    Vibrator vibrator;
    private final NetworkMonitor networkMonitor;
    private final PreferenceStore prefsStore;
    /**
     * Key material manager, queried reflectively for its unlock state in pair() and for the
     * payment option in startPairing().
     */
    private final KeyMaterialManager owners;
    private final PaymentAnalytics analytics;
    /**
     * Set only through setLocationPermissionDenied; while true, locationServiceStatus reports a
     * permanent denial before checking anything else.
     */
    private boolean locationPermissionDenied;
    public final PairingStateBroadcaster callback;
    /**
     * Starts as THRESHOLD and is overwritten by each pair() call before the cooldown check reads
     * it.
     */
    public PaymentTrigger pairingTrigger;

    @Inject
    public BeaconPairingHandler(Object paymentModularComponents, PairingTimeouts pairingTimestamps2, PaymentAnalytics analytics2, PairingStateBroadcaster callback2, NetworkMonitor networkMonitor2, LocationPermissionChecker locationPermissionChecker2, AuthManager authManager2, LocationSettings locationSettings2, Vibrator vibrator2, PreferenceStore prefsStore2, KeyMaterialManager owners2) {
        this.pairingTrigger = PaymentTrigger.THRESHOLD;
        this.locationPermissionDenied = false;
        this.targetObject = paymentModularComponents;
        this.pairingTimestamps = pairingTimestamps2;
        this.analytics = analytics2;
        this.callback = callback2;
        this.networkMonitor = networkMonitor2;
        this.locationPermissionChecker = locationPermissionChecker2;
        this.authManager = authManager2;
        this.locationSettings = locationSettings2;
        this.vibrator = vibrator2;
        this.prefsStore = prefsStore2;
        this.owners = owners2;
    }

    /**
     * A pairing passes two gates: the cooldown, which only blocks THRESHOLD triggers, and then a
     * choice of route based on connectivity and key material state. Any exception, checked or not,
     * leaves unchecked through sneakyThrow.
     */
    public final void pair(PaymentTrigger paymentTrigger) {
        try {
            this.pairingTrigger = paymentTrigger;
            // Built up front with the trigger, so the same runnable can run directly or be handed
            // to the auth manager.
            Runnable runnable = new PairingRunnable(this, paymentTrigger);
            PreferenceStore timestampPrefs = this.pairingTimestamps.preferences;
            PreferenceEntry lastPairing = PreferenceEntry.lastPairing.entry;
            // threshold triggered pairings are held back for five minutes after the last pairing
            boolean cooldownOver = timestampPrefs.sharedPreferences.getLong(lastPairing.key,
                    ((Long) lastPairing.defaultValue).longValue()) + 300000L <= System.currentTimeMillis();
            boolean pairingPossible;
            // Example: a last pairing stored at 1,000,000 ms with now at 1,120,000 ms gives
            // 1,300,000 > now, so a THRESHOLD trigger is refused. Any other trigger skips this
            // branch and pairs whatever the timestamp.
            if (!cooldownOver && PaymentTrigger.THRESHOLD.equals(this.pairingTrigger)) {
                // While the timeouts report remaining wait time, the refusal is only logged;
                // otherwise the UI is asked to show the recent payment notification.
                if (this.pairingTimestamps.remainingWaitTime() > 0L && PaymentTrigger.THRESHOLD.equals(this.pairingTrigger)) {
                    AppLog.debug("business", "Threshold based pairing not possible due to timeout. Remaining time to wait: ", this.pairingTimestamps.remainingWaitTime());
                } else {
                    AppLog.debug("business", "Pairing not possible (have to wait some time), sending broadcast to show recent payment notification.");
                    this.callback.send(PairingStateEvent.Factory.instance.of(BeaconPairingHelperState.OPEN_NOTIFICATION_RECENT_PAIRING_171_172));
                }
                pairingPossible = false;
            } else {
                AppLog.debug("business", "Pairing is possible, sending broadcast to start payment activity.");
                PairingTimeouts timeouts = this.pairingTimestamps;
                AppLog.debug("business", "set last pairing timestamp");
                // Both timestamps get the same now value, which restarts the five minute cooldown
                // from this pairing; the pairing delay entry is set to 5000 first.
                timeouts.preferences.sharedPreferences.edit().putLong(PreferenceEntry.pairingDelay.durationEntry.key, 5000L).apply();
                long currentTimeMillis = System.currentTimeMillis();
                timeouts.preferences.sharedPreferences.edit().putLong(PreferenceEntry.lastBeaconPairing.entry.key, currentTimeMillis).apply();
                timeouts.preferences.sharedPreferences.edit().putLong(PreferenceEntry.lastPairing.entry.key, currentTimeMillis).apply();
                AppLog.debug("business", "Pairing possible, considering all timeouts");
                pairingPossible = true;
            }
            if (pairingPossible) {
                NetworkInfo info = this.networkMonitor.activeNetworkInfo();
                // Offline means no active network, or one that is neither connected nor
                // connecting. Only then is the unlock state checked, so an online device always
                // goes through authentication.
                if (!(info != null && (info.isConnected() || info.isConnectedOrConnecting()))) {
                    KeyMaterialManager keyMaterialManager = this.owners;
                    boolean unlocked;
                    // asks the key material manager whether it is unlocked
                    try {
                        unlocked = (Boolean) ((Class) ClassResolver.resolve((char) (ImageFormat.getBitsPerPixel(0) + 1),
                                TextUtils.indexOf("", '0') + 52,
                                3039 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("ICustomTabsCallback$Stub$Proxy", null).invoke(keyMaterialManager, null);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the callee's exception, so the cause is rethrown
                        // to surface the original failure; a failure without a cause is rethrown
                        // as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Unlocked and offline: pair immediately without authentication and skip the
                    // auth manager call below.
                    if (unlocked) {
                        AppLog.debug("business", "Trying to pair with beacon, as we are not locked but offline");
                        runnable.run();
                        return;
                    }
                }
                AppLog.info("business", "Trying to pair with beacon after getting authentication. This is because or we are online, or we are offline but the key material is still locked, which should prevent us from making pairings and payments");
                AuthManager manager = this.authManager;
                // runs the pairing once the user is authenticated
                try {
                    // The same runnable fills both Runnable parameters of the reflected two
                    // argument method.
                    Object[] args = new Object[]{runnable, runnable};
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) ClassResolver.resolve((char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 29060),
                            TextUtils.indexOf("", "", 0) + 32,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 2012))
                            .getMethod("ICustomTabsCallback", Runnable.class, Runnable.class).invoke(manager, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow always throws; the throw statement only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards an error to analytics only when the third dot-separated segment of its key matches
     * a PairingError constant name. For example, key "x.y.Z.w" checks "Z", while "x.y" has too few
     * segments and is dropped silently.
     */
    public final void onBleError(SmartBeaconError smartBeaconError) {
        String[] split = smartBeaconError.key.split("\\.");
        if (split.length >= 3) {
            String str = split[2];
            boolean known = false;
            PairingError[] values = PairingError.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (values[i].name().equals(str)) {
                    known = true;
                    break;
                } else {
                    i++;
                }
            }
            if (known) {
                String message = smartBeaconError.getMessage();
                AppLog.debug("business", "Send BLE pairing error to Google Analytics: key=", str, ", message=", message);
                this.analytics.logPairingError(str, message);
            }
        }
    }

    /**
     * Builds PaymentOptions from a reflectively obtained payment option, the stored threshold
     * amount and the stored option string, then asks the first registered payment module to pair.
     * Failures, including a non-numeric threshold string rejected by new BigDecimal, leave
     * unchecked via sneakyThrow, although PaymentModuleException is declared.
     */
    public final void startPairing() throws PaymentModuleException {
        try {
            AppLog.verbose("business", "Starting pairing with detected beacon");
            this.analytics.logAction(PaymentAction.PAIR_WITH_DETECTED_BEACON);
            Object target = this.targetObject;
            PaymentModules modules;
            try {
                char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                int start = 40 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                modules = (PaymentModules) ((Class) ClassResolver.resolve(c, start,
                        4788 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getMethod("onMessageChannelReady", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The module is the registry entry stored under the first key in moduleKeys.
            PaymentModule module = (PaymentModule) modules.registry.get(PaymentModules.moduleKeys[0]);
            KeyMaterialManager keyMaterialManager = this.owners;
            Object paymentOption;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int start = View.combineMeasuredStates(0, 0) + 51;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                paymentOption = ((Class) ClassResolver.resolve(c, start,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3039))
                        .getMethod("getDefaultImpl", null).invoke(keyMaterialManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            PreferenceEntry thresholdEntry = PreferenceEntry.paymentThreshold.amountEntry;
            String threshold = this.prefsStore.sharedPreferences.getString(thresholdEntry.key, (String) thresholdEntry.defaultValue);
            // A null or empty stored threshold becomes zero, e.g. "" gives 0, while "20.50" gives
            // 20.50.
            BigDecimal amount = threshold == null || threshold.isEmpty() ? BigDecimal.ZERO : new BigDecimal(threshold);
            PreferenceEntry optionEntry = PreferenceEntry.paymentOption.entry;
            String option = this.prefsStore.sharedPreferences.getString(optionEntry.key, (String) optionEntry.defaultValue);
            module.pairWithBeacon(new PaymentOptions(paymentOption, amount, option));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks run in a fixed order and the first failing one decides: stored denial, then missing
     * permission, then disabled service. Every outcome except STATUS_OK and the stored denial also
     * broadcasts a matching state event.
     */
    public final LocationServiceStatus locationServiceStatus(Context context) {
        LocationServiceStatus locationServiceStatus;
        if (this.locationPermissionDenied) {
            AppLog.debug("business", "Denied by user");
            locationServiceStatus = LocationServiceStatus.PERMISSION_DENIED_PERMANENTLY;
        } else if (!this.locationPermissionChecker.hasPermission(context)) {
            AppLog.debug("business", "Permission for location services needed");
            this.callback.send(PairingStateEvent.Factory.instance.of(BeaconPairingHelperState.LOCATION_PERMISSION_NEEDED));
            locationServiceStatus = LocationServiceStatus.PERMISSION_NEEDED;
        } else if (this.locationSettings.provider.locationService.isEnabled()) {
            return LocationServiceStatus.STATUS_OK;
        } else {
            AppLog.debug("business", "Location service needs enabling");
            this.callback.send(PairingStateEvent.Factory.instance.of(BeaconPairingHelperState.LOCATION_SERVICE_ACTIVATION_NEEDED));
            locationServiceStatus = LocationServiceStatus.ACTIVATION_NEEDED;
        }
        return locationServiceStatus;
    }

    /**
     * Only a true value broadcasts; passing false silently clears the flag, so
     * locationServiceStatus checks the permission and the service again.
     */
    public final void setLocationPermissionDenied(boolean denied) {
        this.locationPermissionDenied = denied;
        if (denied) {
            this.callback.send(PairingStateEvent.Factory.instance.of(BeaconPairingHelperState.LOCATION_SERVICE_DENIED_BY_USER));
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass the
        // compiler. The RuntimeException return type lets callers write throw sneakyThrow(t) to
        // end a path.
        throw (T) thrown;
    }
}
