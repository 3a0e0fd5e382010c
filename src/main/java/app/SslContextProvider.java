/*
 * Builds TLS socket factories and trust managers from a key store, using trust managers from
 * DefaultTrustManagerProvider. createSocketFactory passes them to createSslContext, which sets up
 * a TLS context with a SecureRandom whose class name comes from decodeChars. trustManager returns
 * the provider's first trust manager. Every method also updates the static index from counter.
 */
package app;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleSslInitializationFailedException;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import o.DefaultTrustManagerProvider;
import o.Logger;

public final class SslContextProvider {
    /**
     * Subtracted from every decoded char in decodeChars, so changing it changes every decoded
     * string.
     */
    public static int shiftKey = 186;
    private static int counter;
    /**
     * Each method overwrites this with counter plus a method-specific constant, modulo 128.
     * counter is only read in this class and is never assigned.
     */
    private static int index = 1;

    public static SSLSocketFactory createSocketFactory(KeyStore keyStore) throws BackendModuleException {
        TrustManager[] trustManagers = new DefaultTrustManagerProvider().getTrustManagers(keyStore);
        SSLSocketFactory socketFactory = SslContextProvider.createSslContext(trustManagers).getSocketFactory();
        // counter stays at its default of 0, so next is 65 and index becomes 65. Because 65 is
        // odd, the branch below is skipped and the socket factory is returned.
        int next = counter + 65;
        index = next % 128;
        if (next % 2 == 0) {
            // Integrity trap: an even counter value ends in an ArithmeticException.
            int trap = 77 / 0;
        }
        return socketFactory;
    }

    /**
     * Logs NoSuchAlgorithmException and KeyManagementException and maps them to
     * BackendModuleSslInitializationFailedException. A failure while creating the SecureRandom
     * propagates unchecked instead.
     */
    private static SSLContext createSslContext(TrustManager[] trustManagers) throws BackendModuleException {
        int next = counter + 97;
        index = next % 128;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            next = counter + 33;
            index = next % 128;
            SecureRandom secureRandom;
            try {
                char[] encoded = new char[]{};
                Object[] decoded = new Object[1];
                SslContextProvider.decodeChars(encoded, TextUtils.getOffsetBefore("", 0) + 26, 14 - View.getDefaultSize(0, 0), 286 - (ViewConfiguration.getEdgeSlop() >> 16), false, decoded);
                // The decoded text is used as a class name. That class is created through its
                // no-argument constructor and cast to SecureRandom.
                secureRandom = (SecureRandom) Class.forName(((String) decoded[0]).intern()).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            }
            catch (Throwable throwable) {
                // Reflection wraps the real failure; surface the underlying cause when present.
                Throwable cause = throwable.getCause();
                throw rethrowUnchecked(cause != null ? cause : throwable);
            }
            // Passing null key managers leaves key-manager selection to the installed providers,
            // while the given trust managers replace the default ones.
            sslContext.init(null, trustManagers, secureRandom);
            return sslContext;
        }
        catch (NoSuchAlgorithmException | KeyManagementException exception) {
            Logger.error("BackendModule", "Failed to create SSL context");
            throw new BackendModuleSslInitializationFailedException();
        }
    }

    public static X509TrustManager trustManager(KeyStore keyStore) throws BackendModuleException {
        // Only the first trust manager is returned, and the cast requires it to be an
        // X509TrustManager.
        X509TrustManager trustManager = (X509TrustManager) new DefaultTrustManagerProvider().getTrustManagers(keyStore)[0];
        int next = counter + 83;
        index = next % 128;
        return trustManager;
    }

    /**
     * Runs under CharDecoderState.LOCK because its loop counters are shared static fields. Each
     * char gets offset added and shiftKey subtracted. The result may then be rotated left by
     * rotation places and reversed, and the string is stored in out[0].
     */
    private static void decodeChars(char[] encoded, int length, int rotation, int offset, boolean reverse, Object[] out) {
        String text;
        synchronized (CharDecoderState.LOCK) {
            char[] decoded = new char[length];
            CharDecoderState.writeCount = 0;
            while (CharDecoderState.writeCount < length) {
                CharDecoderState.readCount = encoded[CharDecoderState.writeCount];
                decoded[CharDecoderState.writeCount] = (char)(CharDecoderState.readCount + offset);
                decoded[CharDecoderState.writeCount] -= shiftKey;
                ++CharDecoderState.writeCount;
            }
            if (rotation > 0) {
                CharDecoderState.waitCount = rotation;
                encoded = new char[length];
                System.arraycopy(decoded, 0, encoded, 0, length);
                // Rotation example with length 4 and rotation 1: abcd becomes bcda, with the first
                // rotation chars moving to the end.
                System.arraycopy(encoded, 0, decoded, length - CharDecoderState.waitCount, CharDecoderState.waitCount);
                System.arraycopy(encoded, CharDecoderState.waitCount, decoded, 0, length - CharDecoderState.waitCount);
            }
            if (reverse) {
                encoded = new char[length];
                CharDecoderState.writeCount = 0;
                while (CharDecoderState.writeCount < length) {
                    encoded[CharDecoderState.writeCount] = decoded[length - CharDecoderState.writeCount - 1];
                    ++CharDecoderState.writeCount;
                }
                decoded = encoded;
            }
            text = new String(decoded);
        }
        out[0] = text;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
