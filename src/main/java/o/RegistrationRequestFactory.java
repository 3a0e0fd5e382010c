/*
 * Builds the customer and device credentials request for registration. First it fetches the CA
 * certificate and then the signing certificate from the certificate source, through getters
 * resolved and invoked reflectively. Each certificate must have a non-empty fingerprint, or a
 * SecCoreException is thrown. Then it fills in device, PIN, phone, OS, client version and model
 * fields. Static counters are updated from a fixed seed as each step runs, and checked exceptions
 * escape unchanged through a generic rethrow.
 */
package o;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.issuing.walletapp.model.Certificate;
import ch.melrivel.issuing.walletapp.model.OSType;
import ch.melrivel.payment.business.registration.CustomerRegistrationDataRequest;
import ch.melrivel.payment.datatransfer.registration.customerdata.CustomerAndDeviceCredentialsRequest;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;
import ch.melrivel.walletapp.lib.seccore.enums.GeneratedCertificateType;

import javax.inject.Inject;

public class RegistrationRequestFactory implements RegistrationRequestProvider {
    /**
     * Subtracted from every character in decodeString; it is public and mutable, so a change
     * alters all later decoding.
     */
    public static int decodeOffset = 140;
    /**
     * Set to flowSeed plus a constant modulo 128 at each step; with flowSeed at 1 the values are
     * fixed, for example 88 at the start of createRegistrationRequest.
     */
    private static int flowCounter;
    private static int flowSeed = 1;
    private final Context context;
    private final CertificateSource owners;
    private final UserSettingsSecureStorage userSettingsSecureStorage;
    private final PinProvider pinProvider;

    @Inject
    public RegistrationRequestFactory(@ApplicationContext Context context, CertificateSource customerRegistrationOwners, UserSettingsSecureStorage userSettingsSecureStorage, PinProvider pinProvider, OtpModelFactory otpModelFactory) {
        this.context = context;
        this.owners = customerRegistrationOwners;
        this.userSettingsSecureStorage = userSettingsSecureStorage;
        this.pinProvider = pinProvider;
    }

    public final CustomerRegistrationDataRequest createRegistrationRequest() throws SecCoreException {
        try {
            // With flowSeed at 1, next is 88 and parity is 0.
            int next = flowSeed + 87;
            flowCounter = next % 128;
            int parity = next % 2;
            int fallback;
            CustomerAndDeviceCredentialsRequest request;
            try {
                CertificateSource owners = this.owners;
                Certificate caCertificate;
                try {
                    // The class to use is resolved by ClassResolver from three values taken from
                    // runtime readings; the named no-argument method is then invoked on the
                    // certificate source, and its result is cast to Certificate.
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    fallback = 0;
                    int length = 50 - TextUtils.indexOf("", '0', 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The certificate getters are resolved and invoked reflectively
                    caCertificate = (Certificate) ((Class) ClassResolver.resolve(key, length,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3039))
                            .getMethod("onTransact", null).invoke(owners, null);
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in an InvocationTargetException, so the
                    // cause is rethrown to surface the getter's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The CA certificate is checked before the signing certificate is fetched, so an
                // empty CA fingerprint stops the request early.
                checkCertificate(caCertificate, GeneratedCertificateType.CA);
                CertificateSource signingOwners = this.owners;
                Certificate signingCertificate;
                try {
                    char key = (char) View.MeasureSpec.getSize(0);
                    float minVolume = AudioTrack.getMinVolume();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Resolved and invoked the same way as the CA getter, with its own
                    // runtime-derived inputs and method name.
                    signingCertificate = (Certificate) ((Class) ClassResolver.resolve(key,
                            51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            3041 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                            .getMethod("asInterface", null).invoke(signingOwners, null);
                } catch (Throwable e) {
                    // Unwraps the reflective wrapper here too, so callers see the original
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                checkCertificate(signingCertificate, GeneratedCertificateType.SIGNING_CERT);
                request = newDeviceCredentialsRequest();
                // The device id is the Android secure ID read from system settings through the
                // application context.
                request.deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // PIN and phone number both come from the PIN provider; the client version comes
                // from secure user settings.
                request.pin = pinProvider.getPin();
                request.phoneNumber = pinProvider.getPhoneNumber();
                request.os = OSType.ANDROID;
                // OS version, phone family and model are the release string, manufacturer and
                // model reported by Build.
                request.osVersion = Build.VERSION.RELEASE;
                request.clientVersion = userSettingsSecureStorage.getClientVersion();
                request.phoneFamily = Build.MANUFACTURER;
                request.phoneModel = Build.MODEL;
                request.caCert = caCertificate;
                request.signingCert = signingCertificate;
            } catch (Exception e) {
                throw e;
            }
            // With flowSeed at 1, next2 is 118, which is even, so the test reads fallback;
            // fallback is 0, which is not 1, and the request is returned here.
            int next2 = flowSeed + 117;
            flowCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : fallback) != 1) {
                return request;
            }
            try {
                ((RegistrationRequestFactory) null).superHashCode();
                return request;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts a certificate whose fingerprint is non-empty. For an empty fingerprint it throws
     * SecCoreException, with a message naming the certificate type and a code built by
     * decodeString. A null certificate or fingerprint instead raises a null-pointer exception.
     */
    private static void checkCertificate(Certificate certificate, GeneratedCertificateType type) throws SecCoreException {
        int next = flowSeed + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        if (!certificate.fingerprint.isEmpty()) {
            // With flowSeed at 1, next2 is 60, which is even, so the choice is 89, which equals
            // 89, and the method returns normally.
            int next2 = flowSeed + 59;
            flowCounter = next2 % 128;
            if ((next2 % 2 == 0 ? 89 : 59) != 89) {
                try {
                    ((RegistrationRequestFactory) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        StringBuilder builder = new StringBuilder().append("Signer for:").append(type.name()).append("is null");
        int secCoreOffset = SecCoreException.decodeOffset;
        char[] encoded = {};
        int length = 41 + TextUtils.getTrimmedLength("");
        int rotation = 2 - (android.os.Process.myTid() >> 22);
        int offset = 241 - TextUtils.getOffsetAfter("", 0);
        Object[] out = new Object[1];
        decodeString(encoded, length, rotation, offset, true, out);
        // The decoded text is interned and used as the exception code; the message is the builder
        // text naming the type.
        String code = ((String) out[0]).intern();
        String message = builder.toString();
        throw new SecCoreException(code, message);
    }

    /**
     * Creates an empty credentials request for the caller to fill.
     */
    private static CustomerAndDeviceCredentialsRequest newDeviceCredentialsRequest() {
        CustomerAndDeviceCredentialsRequest request = new CustomerAndDeviceCredentialsRequest();
        // With flowSeed at 1, next is 108, which is even, so the choice is 33, which differs from
        // 12, and the new request is returned at once.
        int next = flowSeed + 107;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 12 : 33) != 12) {
            return request;
        }
        try {
            int length = ((Object[]) null).length;
            return request;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Shifts, rotates and optionally reverses the given characters into a string stored in out[0]
    private static void decodeString(char[] data, int length, int rotation, int offset, boolean reverse, Object[] out) {
        String result;
        // Work happens in the shared static fields of DecodeState, so the lock serializes callers;
        // out[0] is set after the lock is released.
        synchronized (DecodeState.lock) {
            // Data must hold at least length characters, or indexing throws.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = data[DecodeState.index];
                // Each character becomes its value plus offset minus decodeOffset; for example,
                // with offset 241 and decodeOffset 140 every character rises by 101.
                chars[DecodeState.index] = (char) (DecodeState.current + offset);
                chars[DecodeState.index] -= decodeOffset;
                DecodeState.index++;
            }
            // Rotates left by rotation places, which must not exceed length or arraycopy throws;
            // for example, "abcd" rotated by 1 becomes "bcda".
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
            }
            // Reverses last, so "bcda" from the rotation example comes out as "adcb".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Throws any Throwable without declaring it, since the generic cast is erased; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash from Object via super, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
