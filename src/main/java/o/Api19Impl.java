/*
 * Drives a private-customer onboarding chain against a backend: updateTracking posts a tracking
 * setting, and each successful response starts the next step, first registerCustomer, then
 * requestIdentification, then completeRegistration. Each request step asks receiver for a V4 base
 * URL and appends a path built by decode. It then passes a response callback, the URL, a request
 * body and RegistrationInfoRequiredResponse.class to a method on target. These calls go through
 * reflection on classes returned by onSaveInstanceState.onMessageChannelReady. Failures at any
 * step go to subscription, and the OnboardingListener overrides turn listener events into a
 * preference write or subscription notifications.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.issuing.walletapp.model.IdentificationSetInformation;
import ch.melrivel.issuing.walletapp.model.IdentificationState;
import ch.melrivel.issuing.walletapp.model.IdentificationType;
import ch.melrivel.issuing.walletapp.model.RegistrationInfoRequiredResponse;
import ch.melrivel.issuing.walletapp.model.UpdateTrackingRequest;
import ch.melrivel.payment.business.registration.implementation.RegistrationBroadcast;
import ch.melrivel.payment.business.securitylibrary.network.BackendServiceVersion;
import ch.melrivel.payment.datatransfer.requests.OnboardingPrivateCustomer;
import ch.melrivel.payment.datatransfer.requests.OnboardingThirdPartyOffersSettings;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import java.io.Serializable;

import javax.inject.Inject;

@ApplicationScoped
public class Api19Impl extends viewModels$default implements OnboardingListener {

    /**
     * Passed as the first argument of every subscription call in this class.
     */
    public static final String ONBOARDING_SERVICE = "ch.melrivel.payment.business.registration.implementation.OnboardingService";
    /**
     * Object whose reflected extraCallback or extraCallbackWithResult method sends each request;
     * it is held as Object, so the method is found by name and parameter types at run time.
     */
    private Object target;

    /**
     * Object whose reflected onNavigationEvent(BackendServiceVersion) returns the base URL string;
     * updateTracking, requestIdentification and registerCustomer each ask it for V4.
     */
    private Object receiver;

    /**
     * Sink for outcomes: request errors, preparation failure and finalization are all reported
     * here.
     */
    private addSubscription subscription;
    /**
     * Receives the session controller and then three strings in completeRegistration, again by
     * reflection.
     */
    private Object callbackTarget;
    /**
     * Called directly when completeRegistration finds no relationship value, otherwise handed to
     * callbackTarget.
     */
    private ActivityViewModelLazyKt$viewModels$4 sessionController;

    /**
     * pages, both setOwners sessions, prefs, remoteConfig, trackingRepository and the resolver
     * factory go to the superclass; only the five fields above are kept here.
     */
    @Inject
    public Api19Impl(final Object target,
                     final Object receiver,
                     final addSubscription subscription,
                     final viewModels pages,
                     final setOwners identificationSession,
                     final Object callbackTarget,
                     final ActivityViewModelLazyKt$viewModels$4 sessionController,
                     final setOwners onboardingSession,
                     final PlaybackStateCompatApi22 prefs,
                     final PipHintTrackerKt remoteConfig,
                     final isPlayable trackingRepository,
                     final invoke resourceResolverFactory) {
        super(pages, identificationSession, prefs, onboardingSession, remoteConfig, trackingRepository, resourceResolverFactory);
        this.target = target;
        this.receiver = receiver;
        this.subscription = subscription;
        this.callbackTarget = callbackTarget;
        this.sessionController = sessionController;
    }

    /**
     * Starts the chain: builds an OnboardingThirdPartyOffersSettings body, typed as
     * UpdateTrackingRequest, whose trackingEnabled comes from getPages().asInterface(), and sends
     * it with a callback that calls registerCustomer on success.
     */
    public final void updateTracking() {
        try {
            final UpdateTrackingRequest request = new OnboardingThirdPartyOffersSettings();
            request.trackingEnabled = getPages().asInterface();
            final onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> callback = newCallback();

            // resolves the backend address for the service version via reflection
            final String baseUrl;
            try {
                baseUrl = (String) ((Class) onSaveInstanceState.onMessageChannelReady(
                        (char) (View.resolveSizeAndState(0, 0, 0) + 2179),
                        (ViewConfiguration.getTouchSlop() >> 8) + 15,
                        android.os.Process.getGidForName("") + 5057))
                        .getMethod("onNavigationEvent", BackendServiceVersion.class)
                        .invoke(receiver, new Object[]{BackendServiceVersion.V4});
            } catch (Throwable e) {
                // Reflective invoke wraps exceptions thrown by the called method in
                // InvocationTargetException; rethrowing the cause surfaces the original, while a
                // lookup failure without a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // decode writes its result into the single slot of this array, which is then appended
            // to baseUrl and interned.
            final Object[] decoded = new Object[1];
            // The byte array is read back to front, so its last element gives the first character
            // of the path.
            decode((byte) KeyEvent.getModifierMetaStateMask() + 128, new byte[]{-111, -112, -125, -113, -114, -123, -126, -122, -115, -118, -126, -121, -116, -117, -122, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null, decoded);
            final String url = baseUrl + ((String) decoded[0]).intern();

            // Five-argument extraCallback on target; the trailing Integer argument is passed as
            // null.
            try {
                final char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 25725);
                final float minVolume = AudioTrack.getMinVolume();
                ((Class) onSaveInstanceState.onMessageChannelReady(key,
                        21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        1991 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .getMethod("extraCallback", onRetainNonConfigurationInstance.class, String.class,
                                Serializable.class, Class.class, Integer.class)
                        .invoke(target, new Object[]{callback, url, request, RegistrationInfoRequiredResponse.class, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without wrapping, so callers of this
            // public method see the original exception type even though none is declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Callback for the tracking request: the first failure overload reports the given error to
     * subscription, the second reports a fresh Throwable with no message, and a successful
     * response, whose content is ignored, moves on to registerCustomer.
     */
    private onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> newCallback() {
        onRetainNonConfigurationInstance o = new onRetainNonConfigurationInstance() {
            @Override
            public final void extraCallbackWithResult(Throwable error, ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, error);
            }

            @Override
            public final void extraCallbackWithResult(ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, new Throwable());
            }

            @Override
            public final void onMessageChannelReady(Object response, ResponseMetaDTO responseMetaDTO) {
                registerCustomer();
            }
        };
        return o;
    }

    /**
     * Hands this object, as its OnboardingListener, to the setOwners held in
     * ICustomTabsCallback$5bd06975.
     */
    public final void register() {
        try {
            // Inherited field used as the reflective receiver, with this passed as the single
            // OnboardingListener argument.
            final setOwners instance = ICustomTabsCallback$5bd06975;
            try {
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) onSaveInstanceState.onMessageChannelReady(
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        KeyEvent.keyCodeFromString("") + 51,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 3041))
                        .getMethod("ICustomTabsCallback", OnboardingListener.class)
                        .invoke(instance, new Object[]{this});
            } catch (Throwable e) {
                // Same unwrapping as in updateTracking.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the inherited extraCallbackWithResult field; each of the four request steps reads
     * its request data or state through it.
     */
    public final viewModels getPages() {
        return this.extraCallbackWithResult;
    }

    /**
     * Third step, reached from the onboarding callback: marks identification as PENDING before
     * sending, then posts the identification set information and, on success, calls
     * completeRegistration.
     */
    public final void requestIdentification() {
        try {
            getPages().extraCallback(IdentificationState.PENDING);
            final IdentificationSetInformation onboardingSetInformation = getPages().ICustomTabsCallback();
            // The object from getPages is changed in place, so a missing type is filled in as FULL
            // before it is sent as the body.
            if (onboardingSetInformation.identificationType == null) {
                onboardingSetInformation.identificationType = IdentificationType.FULL;
            }
            final onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> callback = newIdentificationCallback();

            final String baseUrl;
            try {
                final char key = (char) (2179 - Color.alpha(0));
                final int length = (android.os.Process.myTid() >> 22) + 15;
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                baseUrl = (String) ((Class) onSaveInstanceState.onMessageChannelReady(key, length,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5055))
                        .getMethod("onNavigationEvent", BackendServiceVersion.class)
                        .invoke(receiver, new Object[]{BackendServiceVersion.V4});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            final Object[] decoded = new Object[1];
            // A longer index array than the one in registerCustomer, so a different path is
            // appended to the same base URL.
            decode(127 - TextUtils.indexOf("", ""), new byte[]{-122, -121, -108, -112, -117, -125, -122, -123, -114, -125, -109, -125, -122, -112, -121, -110, -125, -115, -118, -126, -121, -116, -117, -122, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null, decoded);
            final String url = baseUrl + ((String) decoded[0]).intern();

            // Same five-argument extraCallback as in updateTracking, with the identification
            // information as body.
            try {
                ((Class) onSaveInstanceState.onMessageChannelReady(
                        (char) (25723 - (byte) KeyEvent.getModifierMetaStateMask()),
                        21 - View.MeasureSpec.getSize(0),
                        1990 - MotionEvent.axisFromString("")))
                        .getMethod("extraCallback", onRetainNonConfigurationInstance.class, String.class,
                                Serializable.class, Class.class, Integer.class)
                        .invoke(target, new Object[]{callback, url, onboardingSetInformation, RegistrationInfoRequiredResponse.class, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Success runs completeRegistration; both failure overloads report to subscription as in
     * newCallback.
     */
    private onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> newIdentificationCallback() {
        onRetainNonConfigurationInstance o = new onRetainNonConfigurationInstance() {
            @Override
            public final void extraCallbackWithResult(Throwable error, ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, error);
            }

            @Override
            public final void extraCallbackWithResult(ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, new Throwable());
            }

            @Override
            public final void onMessageChannelReady(Object response, ResponseMetaDTO responseMetaDTO) {
                completeRegistration();
            }
        };
        return o;
    }

    /**
     * Used for the customer registration request; on success it moves on to requestIdentification.
     */
    private onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> newCallbackForOnboarding() {
        onRetainNonConfigurationInstance o = new onRetainNonConfigurationInstance() {
            @Override
            public final void extraCallbackWithResult(Throwable error, ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, error);
            }

            @Override
            public final void extraCallbackWithResult(ResponseMetaDTO responseMetaDTO) {
                subscription.ICustomTabsCallback(ONBOARDING_SERVICE, new Throwable());
            }

            @Override
            public final void onMessageChannelReady(Object response, ResponseMetaDTO responseMetaDTO) {
                requestIdentification();
            }
        };
        return o;
    }

    /**
     * Second step, reached from the tracking callback: posts the private customer data from
     * getPages().onPostMessage() through target's four-argument extraCallbackWithResult, which
     * takes no Integer argument, and continues to requestIdentification on success.
     */
    public final void registerCustomer() {
        try {
            OnboardingPrivateCustomer onboardingPrivateCustomer = getPages().onPostMessage();
            final onRetainNonConfigurationInstance<RegistrationInfoRequiredResponse> callback = newCallbackForOnboarding();

            final String baseUrl;
            try {
                baseUrl = (String) ((Class) onSaveInstanceState.onMessageChannelReady(
                        (char) (2179 - ExpandableListView.getPackedPositionGroup(0L)),
                        Gravity.getAbsoluteGravity(0, 0) + 15,
                        android.os.Process.getGidForName("") + 5057))
                        .getMethod("onNavigationEvent", BackendServiceVersion.class)
                        .invoke(receiver, new Object[]{BackendServiceVersion.V4});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            final Object[] decoded = new Object[1];
            decode(KeyEvent.keyCodeFromString("") + 127, new byte[]{-118, -126, -121, -116, -117, -122, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null, decoded);
            final String url = baseUrl + ((String) decoded[0]).intern();

            try {
                final char key = (char) (25724 - (ViewConfiguration.getPressedStateDuration() >> 16));
                final int length = (android.os.Process.myTid() >> 22) + 21;
                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) onSaveInstanceState.onMessageChannelReady(key, length,
                        1992 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("extraCallbackWithResult", onRetainNonConfigurationInstance.class, String.class,
                                Serializable.class, Class.class)
                        .invoke(target, new Object[]{callback, url, onboardingPrivateCustomer, RegistrationInfoRequiredResponse.class});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Last step. Without a relationship validation value it only calls sessionController and
     * stops; otherwise it hands sessionController to callbackTarget and then passes three strings
     * to callbackTarget, in that order.
     */
    public final void completeRegistration() {
        try {
            // The early return skips both reflective calls, so callbackTarget is never reached in
            // this case.
            if (getPages().onRelationshipValidationResult() == null) {
                this.sessionController.extraCallback();
                return;
            }

            try {
                final char key = (char) KeyEvent.normalizeMetaState(0);
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) onSaveInstanceState.onMessageChannelReady(key,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                        4034 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("extraCallbackWithResult", setOwners.class)
                        .invoke(callbackTarget, new Object[]{this.sessionController});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // firstArgument and secondArgument come from getPages, thirdArgument from the
            // inherited extraCallbackWithResult field; they are passed in this order to a
            // three-String method.
            final String firstArgument = getPages().onNavigationEvent();
            final String secondArgument = getPages().onRelationshipValidationResult();
            final String thirdArgument = extraCallbackWithResult.ICustomTabsCallback$Stub$Proxy();
            try {
                ((Class) onSaveInstanceState.onMessageChannelReady(
                        (char) (android.os.Process.myTid() >> 22),
                        TextUtils.getCapsMode("", 0, 0) + 12,
                        View.MeasureSpec.getMode(0) + 4033))
                        .getMethod("ICustomTabsCallback", String.class, String.class, String.class)
                        .invoke(callbackTarget, new Object[]{firstArgument, secondArgument, thirdArgument});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Listener event with an onboarding id: the id is ignored and true is stored under the key
     * held in ResultReceiver$1.Default_3.extraCallbackWithResult.
     */
    @Override
    public void ICustomTabsCallback(final String onboardingId) {
        final ResultReceiver$1 sharedPrefsKey = ResultReceiver$1.Default_3.extraCallbackWithResult;
        onMessageChannelReady_3.ICustomTabsCallback.edit().putBoolean(sharedPrefsKey.ICustomTabsCallback_3, true).apply();
    }

    /**
     * Reports a preparation failure as REGISTRATION_PREPARATION_FAILED with the given throwable as
     * payload; the try block lets a checked exception from subscription pass through unwrapped.
     */
    @Override
    public void extraCallbackWithResult(final Throwable statusMessage) {
        try {
            subscription.onNavigationEvent(ONBOARDING_SERVICE, RegistrationBroadcast.REGISTRATION_PREPARATION_FAILED, statusMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are ignored; only REGISTRATION_FINALIZED with TRUE is sent.
     */
    @Override
    public void ICustomTabsCallback(String onboardingId, String appLoginUrl) {
        subscription.onMessageChannelReady(ONBOARDING_SERVICE, RegistrationBroadcast.REGISTRATION_FINALIZED, Boolean.TRUE);
    }

    /**
     * Forwards the error to the same subscription method the request callbacks use for failures.
     */
    @Override
    public void onNavigationEvent(Throwable statusMessage) {
        subscription.ICustomTabsCallback(ONBOARDING_SERVICE, statusMessage);
    }

    // Builds a string from CHAR_TABLE, reading the index array back to front
    private static void decode(int shift, byte[] bytes, int[] ints, char[] chars, Object[] out) {
        // Locks on a shared object because the loop counter parseBundleExtras.a and length
        // parseBundleExtras.b are static fields; without the lock, concurrent calls would
        // overwrite each other's index and length.
        Object lock = parseBundleExtras.c;
        String decoded;
        synchronized (lock) {
            char[] table = CHAR_TABLE;
            int offset = keyOffset;
            // Only one of the three index arrays is read: bytes while useFlagA is true, else chars
            // while useFlagB is true, else ints; every call here passes null for chars and ints,
            // so those branches would throw NullPointerException if reached.
            if (useFlagA) {
                char[] result = new char[parseBundleExtras.b = bytes.length];
                parseBundleExtras.a = 0;
                while (parseBundleExtras.a < parseBundleExtras.b) {
                    // Each index is the byte value plus shift and must fall within the 20 entries
                    // of CHAR_TABLE, else ArrayIndexOutOfBoundsException; keyOffset is then
                    // subtracted from the table char. For a 3-byte array, result[0] comes from
                    // bytes[2] and result[2] from bytes[0].
                    result[parseBundleExtras.a] = (char) (table[bytes[parseBundleExtras.b - 1 - parseBundleExtras.a] + shift] - offset);
                    parseBundleExtras.a++;
                }
                decoded = new String(result);
            } else if (useFlagB) {
                char[] result = new char[parseBundleExtras.b = chars.length];
                parseBundleExtras.a = 0;
                while (parseBundleExtras.a < parseBundleExtras.b) {
                    // The char and int branches subtract shift instead of adding it.
                    result[parseBundleExtras.a] = (char) (table[chars[parseBundleExtras.b - 1 - parseBundleExtras.a] - shift] - offset);
                    parseBundleExtras.a++;
                }
                decoded = new String(result);
            } else {
                char[] result = new char[parseBundleExtras.b = ints.length];
                parseBundleExtras.a = 0;
                while (parseBundleExtras.a < parseBundleExtras.b) {
                    result[parseBundleExtras.a] = (char) (table[ints[parseBundleExtras.b - 1 - parseBundleExtras.a] - shift] - offset);
                    parseBundleExtras.a++;
                }
                decoded = new String(result);
            }
        }
        // Written after the lock is released, from the local copy, so the output slot is never
        // touched while the shared counters are in use.
        out[0] = decoded;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at run time and the throwable leaves with its
        // own type; the method never returns, and its RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Lookup table for decode; it is public and mutable, so changing it, keyOffset or either flag
     * changes every path decode builds.
     */
    public static char[] CHAR_TABLE = {'ĝ', 'ğ', 'Ė', 'ģ', 'Ď', 'ġ', 'Ē', 'ð', 'Ģ', 'Ġ', 'Ĝ', 'Ě', 'Ü', 'Đ', 'Ę', 'ě', 'Ĕ', 'đ', 'ē', 'Ā'};
    public static boolean useFlagA = true;
    public static boolean useFlagB = true;
    public static int keyOffset = 173;

}
