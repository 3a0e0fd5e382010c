/*
 * Turns certificate text into a Base64 string of its encoded form, and Base64-encodes the bytes a
 * reflectively invoked method returns for a piece of text. encodeCertificate parses the text
 * through parseCertificate, whose CertificateFactory type name comes from decodeStrings, then
 * hands getEncoded() to toBase64. transformAndEncode sends the text's bytes through a method found
 * at runtime before the same toBase64 step. The encoding methods advance the shared static
 * counters flowIndex and flowCounter modulo 128. decodeStrings keeps its working state in static
 * fields of RtlSpacingHelper and holds a lock on RtlSpacingHelper.a while it runs.
 */
package o;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;

import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.inject.Inject;

public final class CertificateEncoder {
    private static int flowCounter = 1;
    // Key schedule for decodeStrings
    public static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static int flowIndex = 0;

    /**
     * All operations are static, so the injectable constructor only lets a container supply
     * instances.
     */
    @Inject
    public CertificateEncoder() {
    }

    public static String encodeCertificate(String certificate) throws CertificateException {
        // flowIndex starts at 0, so on a first call i is 83, which is odd; the selector is then
        // 'Y' and the else branch runs.
        int i = flowIndex + 83;
        flowCounter = i % 128;
        String base64;
        if ((i % 2 == 0 ? 'A' : 'Y') != 'Y') {
            base64 = toBase64(parseCertificate(certificate).getEncoded());
            // Dereferences null, so this path always ends in a NullPointerException
            ((CertificateEncoder) null).superHashCode();
        } else {
            // CertificateException from unreadable text propagates to the caller unchanged.
            base64 = toBase64(parseCertificate(certificate).getEncoded());
        }
        int i2 = flowIndex + 17;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return base64;
    }

    private static X509Certificate parseCertificate(String certificate) throws CertificateException {
        // The text is taken as UTF-8 bytes and given to the factory as a stream.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certificate.getBytes(StandardCharsets.UTF_8));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] decoded = new Object[1];
        // elapsedRealtimeNanos counts nanoseconds since boot and its sign picks the length, so a
        // positive reading gives 6 - 1 = 5 of the 8 chars that the four ints decode to.
        decodeStrings(6 - (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1), new int[]{-246391084, -1928090312, 472678785, 635368354}, decoded);
        // The decoded name is interned and used as the factory type; generateCertificate reads one
        // certificate, and the cast requires an X509Certificate back.
        X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance(((String) decoded[0]).intern()).generateCertificate(byteArrayInputStream);
        int i = flowCounter + 29;
        flowIndex = i % 128;
        int i2 = i % 2;
        return x509Certificate;
    }

    private static String toBase64(byte[] bytes) {
        int i = flowIndex + 75;
        flowCounter = i % 128;
        int i2 = i % 2;
        // Flag 2 is Base64.NO_WRAP, so the result is a single line without line breaks.
        String encodeToString = Base64.encodeToString(bytes, 2);
        int i3 = flowIndex + 77;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return encodeToString;
    }

    static String transformAndEncode(Object target, String text) throws SecCoreException {
        try {
            int i = flowCounter + 21;
            flowIndex = i % 128;
            int i2 = i % 2;
            // The bytes depend on the platform default charset, not a fixed one.
            byte[] bytes = text.getBytes(Charset.defaultCharset());
            byte[] transformed;
            try {
                Object[] args = {bytes};
                char keyCode = (char) (KeyEvent.getMaxKeyCode() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                // The class holding the method is resolved at runtime by ClassResolver from three
                // ints computed from platform calls.
                Class resolved = (Class) ClassResolver.resolve(keyCode, 18 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 5092 - View.MeasureSpec.getMode(0));
                // Calls the one-argument byte[] method named ICustomTabsCallback on target; its
                // result must be a byte[] for the cast to hold.
                transformed = (byte[]) resolved.getMethod("ICustomTabsCallback", byte[].class).invoke(target, args);
            } catch (Throwable th) {
                // Reflection wraps errors from the called method, for instance in
                // InvocationTargetException, so the cause is rethrown when present and the
                // throwable itself otherwise.
                if (th.getCause() == null) {
                    throw th;
                }
                throw th.getCause();
            }
            String encoded = toBase64(transformed);
            int i3 = flowCounter + 79;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            return encoded;
        } catch (Throwable th2) {
            // rethrow throws th2 unchanged, so checked exceptions leave this method unwrapped; the
            // throw keyword only satisfies the compiler's flow analysis.
            throw rethrow(th2);
        }
    }

    /**
     * Each pair of ints is a 64-bit block run through a 16-round Feistel network with 18 round
     * keys, and each block yields four chars, so n ints give 2n chars of which the first length
     * are kept.
     */
    private static void decodeStrings(int length, int[] encoded, Object[] out) {
        // b, c and d are static fields shared by every caller, so the lock keeps concurrent calls
        // from overwriting each other's state.
        synchronized (RtlSpacingHelper.a) {
            char[] block = new char[4];
            // encoded.length must be even, since each step also reads encoded[d + 1]; an odd
            // length throws ArrayIndexOutOfBoundsException.
            char[] decoded = new char[(encoded.length << 1)];
            // a$s29 receives this clone, so anything it does to the array stays off stringKey.
            int[] key = (int[]) stringKey.clone();
            RtlSpacingHelper.d = 0;
            while (RtlSpacingHelper.d < encoded.length) {
                block[0] = (char) (encoded[RtlSpacingHelper.d] >> 16);
                block[1] = (char) encoded[RtlSpacingHelper.d];
                block[2] = (char) (encoded[RtlSpacingHelper.d + 1] >> 16);
                block[3] = (char) encoded[RtlSpacingHelper.d + 1];
                // Each pair of 16-bit chars is joined back into one int, giving the halves b and
                // c.
                RtlSpacingHelper.b = (block[0] << 16) + block[1];
                RtlSpacingHelper.c = (block[2] << 16) + block[3];
                RtlSpacingHelper.a$s29(key);
                // Each round XORs key[i2] into b, mixes b$s30(b) into c, then swaps the halves,
                // using key[0] to key[15] in order.
                for (int i2 = 0; i2 < 16; i2++) {
                    RtlSpacingHelper.b ^= key[i2];
                    RtlSpacingHelper.c = RtlSpacingHelper.b$s30(RtlSpacingHelper.b) ^ RtlSpacingHelper.c;
                    int i3 = RtlSpacingHelper.b;
                    RtlSpacingHelper.b = RtlSpacingHelper.c;
                    RtlSpacingHelper.c = i3;
                }
                // The swap from the last round is undone before key[16] and key[17] are applied.
                int i4 = RtlSpacingHelper.b;
                RtlSpacingHelper.b = RtlSpacingHelper.c;
                RtlSpacingHelper.c = i4;
                RtlSpacingHelper.c ^= key[16];
                RtlSpacingHelper.b ^= key[17];
                i4 = RtlSpacingHelper.b;
                int i5 = RtlSpacingHelper.c;
                block[0] = (char) (RtlSpacingHelper.b >>> 16);
                block[1] = (char) RtlSpacingHelper.b;
                block[2] = (char) (RtlSpacingHelper.c >>> 16);
                block[3] = (char) RtlSpacingHelper.c;
                RtlSpacingHelper.a$s29(key);
                // Block d fills chars 2d to 2d + 3; for example d = 2 fills chars 4 to 7.
                decoded[RtlSpacingHelper.d << 1] = block[0];
                decoded[(RtlSpacingHelper.d << 1) + 1] = block[1];
                decoded[(RtlSpacingHelper.d << 1) + 2] = block[2];
                decoded[(RtlSpacingHelper.d << 1) + 3] = block[3];
                RtlSpacingHelper.d += 2;
            }
            // length may not exceed 2 * encoded.length, or the String constructor throws.
            out[0] = new String(decoded, 0, length);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
