/*
 * Runs a security-core request in the background and builds registration requests. dispatch queues
 * invokeReflective on a background thread. That method looks up a class through ClassLookup, calls
 * its onMessageChannelReady on the given object with the string and parameters, and hands two
 * strings read from the result to the callback. A SecCoreException goes to onError, and a
 * NullPointerException is wrapped in a SecCoreException whose texts come from decryptChars. Two
 * static counters, updated on each call, pick which of two branches runs.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import java.util.UUID;

import org.joda.time.DateTime;

public final class RegistrationRequestFactory {
    /**
     * Static, mutable values mixed into every character decryptChars produces.
     */
    public static int xorKeyInt = 429328040;
    public static long xorKeyLong;
    public static char xorKeyChar;
    /**
     * Counters kept in the range 0 to 127 by modulo 128 once assigned; the parity of counterB + 93
     * chooses the branch in invokeReflective and buildRequest.
     */
    private static int counterA = 1;
    private static int counterB;

    /**
     * Returns as soon as the task is queued; results and errors reach the caller only through the
     * callback, from the background thread.
     */
    static void dispatch(final Object obj, final String str, final SecCoreParams params, final SecCoreCallback callback) {
        DispatchQueueHelper.runInBackgroundThread(new Runnable() {
            @Override public final void run() {
                RegistrationRequestFactory.invokeReflective(obj, str, params, callback);
            }
        });
        // For example, counterA 93 gives (93 + 113) % 128 = 78.
        counterB = (counterA + 113) % 128;
    }

    static void invokeReflective(Object obj, String str, SecCoreParams params, SecCoreCallback callback) {
        try {
            // With counterB 78, i is 171, which is odd, so the first branch runs and counterA
            // becomes 171 % 128 = 43.
            int i = counterB + 93;
            counterA = i % 128;
            try {
                if (i % 2 != 0) {
                    Object result;
                    try {
                        // Looks up a class from three computed arguments and invokes its
                        // onMessageChannelReady(String, SecCoreParams) on obj; the returned object
                        // is what the next two calls read from.
                        result = ((Class) ClassLookup.find((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 17 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 5092 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("onMessageChannelReady", String.class, SecCoreParams.class).invoke(obj, str, params);
                    } catch (Throwable th) {
                        // Reflection wraps exceptions thrown by the target method, so rethrowing
                        // the cause lets a SecCoreException or NullPointerException reach the
                        // matching catch below; a Throwable with no cause is rethrown as it is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    String firstValue;
                    try {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Reads the first string by calling onNavigationEvent, with no arguments,
                        // on the returned object.
                        firstValue = (String) ((Class) ClassLookup.find((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 21 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), 5427 + ExpandableListView.getPackedPositionType(0L))).getMethod("onNavigationEvent", new Class[0]).invoke(result, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    String secondValue;
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Reads the second string through extraCallbackWithResult, also with no
                        // arguments.
                        secondValue = (String) ((Class) ClassLookup.find((char) (-1 - TextUtils.lastIndexOf("", '0')), 19 + (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), 5428 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1))).getMethod("extraCallbackWithResult", new Class[0]).invoke(result, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    // onSuccess receives both strings only after all three reflective calls have
                    // completed.
                    callback.onSuccess(firstValue, secondValue);
                } else {
                    Object result;
                    try {
                        // Makes the same three calls as the first branch, with lookup arguments
                        // derived from other platform values.
                        result = ((Class) ClassLookup.find((char) View.MeasureSpec.getSize(0), 17 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 5092 + (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("onMessageChannelReady", String.class, SecCoreParams.class).invoke(obj, str, params);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    String firstValue;
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        firstValue = (String) ((Class) ClassLookup.find((char) (KeyEvent.getMaxKeyCode() >> 16), 20 + (KeyEvent.getMaxKeyCode() >> 16), 5428 - (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1))).getMethod("onNavigationEvent", new Class[0]).invoke(result, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    String secondValue;
                    try {
                        secondValue = (String) ((Class) ClassLookup.find((char) (ViewConfiguration.getLongPressTimeout() >> 16), 20 + TextUtils.getOffsetBefore("", 0), 5427 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("extraCallbackWithResult", new Class[0]).invoke(result, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    callback.onSuccess(firstValue, secondValue);
                    // Always throws a NullPointerException, which is reported below.
                    ((RegistrationRequestFactory) null).superHashCode();
                }
            } catch (SecCoreException e) {
                // A SecCoreException from the target or from the callback itself ends the method
                // here, before the counter update below.
                callback.onError(e);
                return;
            } catch (NullPointerException e) {
                int seed = SecCoreException.cipherSeed;
                Object[] objArr = new Object[1];
                // decryptChars writes each decoded text into slot 0 of the array passed in; the
                // message and detail are then combined with the original exception as the cause.
                decryptChars(new char[0], (char) (37760 - (ViewConfiguration.getScrollBarSize() >> 8)), 964156572 - ExpandableListView.getPackedPositionGroup(0L), new char[0], new char[0], objArr);
                String message = ((String) objArr[0]).intern();
                Object[] objArr2 = new Object[1];
                decryptChars(new char[0], (char) (2647 - Drawable.resolveOpacity(0, 0)), ViewConfiguration.getKeyRepeatDelay() >> 16, new char[0], new char[0], objArr2);
                String detail = ((String) objArr2[0]).intern();
                callback.onError(new SecCoreException(message, detail, e));
                return;
            }
            // Reached only when neither catch returned.
            counterA = (counterB + 9) % 128;
        } catch (Throwable th) {
            // Any other Throwable, checked or not, leaves unchanged through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies the certificate, its fingerprint, the order id and both dates into a new request
     * without checking them; the counters then advance as in invokeReflective, and an odd sum
     * returns the request at once.
     */
    static UofRegistrationRequest buildRequest(DateTime creationDate, DateTime expirationDate, UUID orderUuid, String signatureCertificate, String signatureCertificateFingerprint) {
        UofRegistrationRequest uofRegistrationRequest = new UofRegistrationRequest();
        try {
            uofRegistrationRequest.signatureCertificate = signatureCertificate;
            uofRegistrationRequest.signatureCertificateFingerprint = signatureCertificateFingerprint;
            uofRegistrationRequest.orderUuid = orderUuid;
            uofRegistrationRequest.creationDate = creationDate;
            uofRegistrationRequest.expirationDate = expirationDate;
        } catch (Exception e) {
            throw e;
        }
        int i = counterB + 93;
        counterA = i % 128;
        if (i % 2 != 0) {
            return uofRegistrationRequest;
        }
        try {
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
            return uofRegistrationRequest;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0].
    private static void decryptChars(char[] encoded, char keyChar, int keyShift, char[] keyA, char[] keyB, Object[] out) {
        // The lock is held throughout because the loop index and the temporary value live in
        // shared static fields of CipherState; the key arrays are cloned so the caller's arrays
        // keep their contents.
        synchronized (CipherState.lock) {
            char[] stateA = (char[]) keyA.clone();
            char[] stateB = (char[]) keyB.clone();
            // Seeds the cloned state by XORing keyChar into the first word of one array and adding
            // keyShift to the third word of the other.
            stateA[0] = (char) (keyChar ^ stateA[0]);
            stateB[2] = (char) (stateB[2] + keyShift);
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // The state turns over four slots: the remainder modulo 65535 of stateA[index % 4]
                // * 32718 + stateB[i2] becomes stateA[i3], while stateB[i3] takes the quotient of
                // the same form built from the old stateA[i3]; that is why stateB is updated
                // before stateA.
                int i2 = (CipherState.index + 2) % 4;
                int i3 = (CipherState.index + 3) % 4;
                CipherState.temp = (char) (((stateA[CipherState.index % 4] * 32718) + stateB[i2]) % 65535);
                stateB[i3] = (char) (((stateA[i3] * 32718) + stateB[i2]) / 65535);
                stateA[i3] = CipherState.temp;
                // Each output character is the new state word XORed with the input character and
                // the three static key fields, cut to 16 bits, so the output is as long as the
                // input.
                decoded[CipherState.index] = (char) ((int) (stateA[i3] ^ (encoded[CipherState.index] ^ xorKeyLong)) ^ (xorKeyInt ^ xorKeyChar));
                CipherState.index++;
            }
            out[0] = new String(decoded);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
