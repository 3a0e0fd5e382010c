/*
 * Turns a host's certificates into a CertificatePinSet. sha256Pins hashes each certificate's
 * encoded public key with a MessageDigest whose algorithm name comes from decodeString, and gives
 * each Base64 digest a sha256/ prefix; certificatePinner then binds every pin to the host. Both
 * methods share the static counter and sequence fields and rewrite them modulo 128, so their
 * current values decide which branch sha256Pins takes. decodeString keeps its working values in
 * the static DecodeState fields under DecodeState.lock.
 */
package o;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleCertificatePinningException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collection;

import org.bouncycastle.util.encoders.Base64;

public abstract class CertificatePinning {

    /**
     * counter and sequence start at 0 and 1; with counter 0, sha256Pins computes step 83, which is
     * odd, so it takes the first branch.
     */
    private static int counter = 0;
    private static int sequence = 1;
    /**
     * decodeString reads byteTable whenever it is non-null, and reads shortTable only when
     * byteTable is null.
     */
    public static byte[] byteTable = new byte[]{(byte) 102, (byte) 100, (byte) 98, (byte) -117, (byte) -98, (byte) -110, (byte) 0};
    public static int charBase = 1900111645;
    public static int indexBase = 1813835381;
    public static int indexStep = 7;
    public static short[] shortTable;

    /**
     * Builds the string one char at a time: the first char is charOffset plus charBase, and each
     * later char is the previous char plus a table entry that is adjusted by shift and XORed with
     * mask, reading the table backwards from pos. The length is lengthOffset plus indexStep; a sum
     * of -1 instead reads the length from the table at indexBase plus index, and a length of zero
     * or less yields an empty string.
     */
    private static String decodeString(int index, short shift, byte mask, int lengthOffset, int charOffset) {
        // The lock is needed because pos, current, previous and count are shared statics, so
        // concurrent unlocked calls would interleave and corrupt each other's output.
        synchronized (DecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = lengthOffset + indexStep;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + index] + indexStep);
                } else {
                    length = (short) (shortTable[indexBase + index] + indexStep);
                }
            }
            if (length > 0) {
                DecodeState.pos = index + length - 2 + indexBase + fromTable;
                DecodeState.current = (char) (charOffset + charBase);
                stringBuilder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState.pos--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[DecodeState.pos--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ mask));
                    }
                    stringBuilder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Every pin carries the same host, and a null or empty certificate array yields a pin set with
     * no pins; exceptions from sha256Pins propagate unchanged.
     */
    public static CertificatePinSet certificatePinner(String host, Certificate[] certificates) throws BackendModuleCertificatePinningException {
        CertificatePinSet.Builder builder = new CertificatePinSet.Builder();
        String[] sha256Pins = sha256Pins(certificates);
        int length = sha256Pins.length;
        int i = 0;
        int step = counter + 45;
        sequence = step % 128;
        int parity = step % 2;
        while (i < length) {
            String pin = sha256Pins[i];
            builder.pins.add(new CertificatePinSet.Pin(host, pin));
            i++;
            int loopStep = sequence + 11;
            counter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new CertificatePinSet(CollectionUtils.toList(builder.pins));
    }

    /**
     * A null array returns an empty array before counter or sequence is touched; an unavailable
     * digest algorithm is logged and rethrown as BackendModuleCertificatePinningException.
     */
    private static String[] sha256Pins(Certificate[] certificates) throws BackendModuleCertificatePinningException {
        if (certificates != null) {
            int step = counter + 83;
            sequence = step % 128;
            if (step % 2 != 0) {
                if (certificates.length == 0) {
                    return new String[0];
                }
            } else {
                int length = certificates.length;
                // this path always fails with a NullPointerException
                try {
                    ((CertificatePinning) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
                if (length == 0) {
                    return new String[0];
                }
            }
            MessageDigest instance;
            try {
                int index = -1813835381 - View.resolveSizeAndState(0, 0, 0);
                long nanos = SystemClock.elapsedRealtimeNanos();
                short shift = (short) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                byte mask = (byte) (102 - android.os.Process.getGidForName(""));
                long laterNanos = SystemClock.elapsedRealtimeNanos();
                int lengthOffset = 1 - (laterNanos < 0L ? -1 : laterNanos == 0L ? 0 : 1);
                float complex = TypedValue.complexToFloat(0);
                int charOffset = -1900111562 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                instance = MessageDigest.getInstance(decodeString(index, shift, mask, lengthOffset, charOffset).intern());
            } catch (NoSuchAlgorithmException e) {
                ErrorLogger.log("BackendModule", "Could not find algorithm");
                throw new BackendModuleCertificatePinningException();
            }
            Collection<String> pins = new ArrayList<>();
            int length = certificates.length;
            int i = 0;
            while (i < length) {
                // Only the public key is hashed, so a certificate reissued with the same key keeps
                // its pin; digest() resets the MessageDigest, letting one instance serve the whole
                // loop.
                byte[] digest = instance.digest(certificates[i].getPublicKey().getEncoded());
                pins.add("sha256/" + new String(Base64.encode(digest)));
                i++;
                int loopStep = sequence + 21;
                counter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return pins.toArray(new String[pins.size()]);
        }
        return new String[0];
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
