/*
 * Sends a PUT request to the backend to cancel a UOF registration for an order UUID and delivers
 * the reply to a CancellationDelegate through CancelResponseCallback. cancelRegistration rejects a
 * null UUID and builds the request target by formatting a string decoded at runtime by
 * decryptString with the UUID. It then creates and executes the request, and a
 * BackendModuleException from either step reaches the delegate as a technical error. The static
 * counters tickA and tickB are shared by all instances, and decryptString works on shared
 * DecryptionState fields under their lock.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.CancelUofRegistrationStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.Locale;
import java.util.UUID;

public final class UofRegistrationCancellationService extends BackendServiceBase {
    public static int charOffset = -769680840;
    public static int keyOffset = -47718781;
    public static int lengthOffset = 25;
    public static short[] shortKeys;
    private static int tickA = 1;
    private static int tickB;
    /**
     * Table read backwards by decryptString; shortKeys is consulted only when this array is null.
     */
    public static byte[] encryptedBytes = new byte[]{-40, 34, -37, 40, -50, 40, -35, -38, -33, 40, -48, 35, -23, 97, -109, 43, 97, -40, 34, -37, 40, -50, 50, 35, -36, -41, -33, -33, 46, -98, 20, 42, 39, -101, 32, -35, 97, -102, 23, -33, 39, 46, -39, -48, 47, -103, 23, 42, 34, -38, 37, 33, -33, -52, 41, 39, 0};
    private final app.BackendService service;

    public UofRegistrationCancellationService(app.BackendService backendRequestClient) {
        this.service = backendRequestClient;
    }

    public final void cancelRegistration(UUID uuid, CancellationDelegate delegate) {
        int i = tickA + 5;
        tickB = i % 128;
        if (i % 2 != 0) {
            // Dereferences null on purpose, depending on the counter
            int length = ((Object[]) null).length;
        }
        // Only a null uuid is rejected; the message is formatted with Locale.ENGLISH and shows
        // both the uuid and the delegate.
        if (uuid == null) {
            StringBuilder stringBuilder = new StringBuilder("cannot execute a cancellation with parameters OrderUUID: %s, delegate: %s");
            Object[] formatArgs = new Object[]{uuid, delegate};
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, stringBuilder.toString(), formatArgs));
        }
        i = tickA + 15;
        tickB = i % 128;
        try {
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[]{uuid};
            // Each decryptString argument mixes a constant with a platform call result, and
            // decryptString adds the matching static offset to several of them.
            int offset = 47718781 - View.combineMeasuredStates(0, 0);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            short addend = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            byte xorKey = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) - 35);
            float minVolume = AudioTrack.getMinVolume();
            int lengthDelta = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32;
            int firstChar = 769680955 - Color.blue(0);
            Object[] decrypted = new Object[1];
            // The decoded text comes back through the one-element array.
            decryptString(offset, addend, xorKey, lengthDelta, firstChar, decrypted);
            // The decoded text is used as a format pattern in the default locale, with the uuid as
            // its only argument.
            String format = String.format(locale, ((String) decrypted[0]).intern(), formatArgs);
            // createRequest and execute can both throw BackendModuleException, which the catch
            // turns into a delegate callback instead of propagating.
            BackendRequest request = this.service.createRequest(format, HttpRequestType.PUT, null, null, 0);
            this.service.execute(request, createCallback(delegate));
        } catch (BackendModuleException e) {
            Logger.error("P2PModule", "BE exception while executing UOF_REGISTRATION Cancellation Request for order UUID", uuid);
            delegate.onTechnicalError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        int i3 = tickB + 117;
        tickA = i3 % 128;
        if (i3 % 2 == 0) {
            // Dereferences null on purpose, depending on the counter
            ((UofRegistrationCancellationService) null).hashCode();
        }
    }

    private BackendResponseListener<Void, CancelUofRegistrationStatusResponse> createCallback(CancellationDelegate delegate) {
        // A new callback is built per request, bound only to this delegate.
        CancelResponseCallback cancelResponseCallback = new CancelResponseCallback(delegate);
        int i = tickA + 47;
        tickB = i % 128;
        return cancelResponseCallback;
    }

    // Decodes a string from the tables above and stores it in out[0]
    private static void decryptString(int offset, short addend, byte xorKey, int lengthDelta, int firstChar, Object[] out) {
        String result;
        // Every call overwrites the static DecryptionState fields, so the lock keeps concurrent
        // decodes from mixing their state.
        synchronized (DecryptionState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            // A computed length of -1 means the length is taken from the table entry at keyOffset
            // + offset; any other value is used directly.
            int length = lengthDelta + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encryptedBytes != null) {
                    length = (byte) (encryptedBytes[keyOffset + offset] + lengthOffset);
                } else {
                    length = (short) (shortKeys[keyOffset + offset] + lengthOffset);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Reading starts at the slot for the last character and moves backwards; the extra
                // 1 steps past the length entry when the length came from the table.
                DecryptionState.index = offset + length - 2 + keyOffset + (lengthFromTable ? 1 : 0);
                // The first character comes from firstChar + charOffset, not from the table.
                DecryptionState.current = (char) (firstChar + charOffset);
                stringBuilder.append(DecryptionState.current);
                DecryptionState.previous = DecryptionState.current;
                DecryptionState.count = 1;
                while (DecryptionState.count < length) {
                    if (encryptedBytes != null) {
                        byte value = encryptedBytes[DecryptionState.index--];
                        // Each later character is the previous one plus (entry + addend, wrapped
                        // to a byte) XOR xorKey, truncated to char, so a wrong entry shifts every
                        // character after it; for example, a previous 'A' (65) and a step of 3
                        // give 'D' (68).
                        DecryptionState.current = (char) (DecryptionState.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = shortKeys[DecryptionState.index--];
                        DecryptionState.current = (char) (DecryptionState.previous + ((short) (value + addend) ^ xorKey));
                    }
                    stringBuilder.append(DecryptionState.current);
                    DecryptionState.previous = DecryptionState.current;
                    DecryptionState.count++;
                }
            }
            result = stringBuilder.toString();
        }
        // Written outside the lock, since result is a local by then.
        out[0] = result;
    }

    @Override
    public final String toString() {
        int i = tickB + 63;
        tickA = i % 128;
        // The returned text is the superclass's, unaffected by the counter updates around it.
        String result = super.toString();
        int i2 = tickA + 117;
        tickB = i2 % 128;
        if (i2 % 2 != 0) {
            // Dereferences null on purpose, depending on the counter
            ((UofRegistrationCancellationService) null).hashCode();
        }
        return result;
    }
}
