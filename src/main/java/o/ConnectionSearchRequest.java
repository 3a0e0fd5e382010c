/*
 * Sends a GET request through a BackendClient and routes its typed response to a
 * ConnectionSearchCallback. The request path is built at call time by valueOf from a char array
 * and arguments computed from platform calls. valueOf holds the CipherState lock while it works,
 * because it writes the shared index, current and rotation fields there. The static sequence and
 * lastSequence counters are reassigned modulo 128 on each call, so they stay in 0..127.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.UofConnectionSearchResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class ConnectionSearchRequest extends RequestBase {

    private final BackendClient backend;
    private static int sequence;
    /**
     * Subtracted from every char in valueOf; because it is public and not final, any change
     * applies to all later calls.
     */
    public static int decryptOffset = 150;
    private static int lastSequence = 1;

    @Override
    public final String toString() {
        int i = sequence + 9;
        lastSequence = i % 128;
        String text;
        if (i % 2 != 0) {
            text = super.toString();
        } else {
            text = super.toString();
            int failure = 15 / 0;
        }
        return text;
    }

    public ConnectionSearchRequest(final BackendClient backend) {
        this.backend = backend;
    }

    public final void execute(final ResponseCallback delegate) {
        int i = sequence + 27;
        lastSequence = i % 128;
        int parity = i % 2;
        // Rejects a null delegate before any request is built.
        if (delegate == null) {
            throw new IllegalArgumentException("cannot make backend call with a null delegate");
        }
        int next = lastSequence + 7;
        sequence = next % 128;
        int nextParity = next % 2;
        try {
            final BackendClient backend = this.backend;
            char[] encoded = {};
            // Decoder arguments computed from runtime constants
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 38;
            int rotation = 23 - TextUtils.indexOf("", "");
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 249;
            Object[] decoded = new Object[1];
            valueOf(encoded, length, rotation, offset, false, decoded);
            // intern returns the canonical String instance for the built path.
            final BackendRequest request = backend.createRequest(((String) decoded[0]).intern(), HttpRequestType.GET, null, null, 0);
            this.backend.send(request, createCallback(delegate));
        } catch (BackendModuleException e) {
            Logger.error("UserOnFileModule", e, new Object[0]);
            delegate.onError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        int last = sequence + 61;
        lastSequence = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Needs chars to hold at least length entries and rotation to be at most length, otherwise the
     * indexing or arraycopy throws. Each char is shifted, the result is rotated left by rotation
     * places when rotation is positive, and it is reversed when reverse is set. The resulting
     * string is returned through result[0].
     */
    private static void valueOf(char[] chars, int length, int rotation, int offset, boolean reverse, Object[] result) {
        String text;
        synchronized (CipherState.lock) {
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                output[CipherState.index] = (char) (CipherState.current + offset);
                // The char arithmetic wraps modulo 65536. For example, 10 with offset 5 becomes
                // 15, and subtracting 150 wraps it to 65401.
                output[CipherState.index] -= decryptOffset;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                // Rotates left: with rotation 2, "abcde" becomes "cdeab", because the first two
                // chars move to the end and the rest shift to the front.
                System.arraycopy(copy, 0, output, length - CipherState.rotation, CipherState.rotation);
                System.arraycopy(copy, CipherState.rotation, output, 0, length - CipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = output[length - CipherState.index - 1];
                    CipherState.index++;
                }
                output = reversed;
            }
            text = new String(output);
        }
        result[0] = text;
    }

    private ResponseHandler<Void, UofConnectionSearchResponse> createCallback(ResponseCallback callback) {
        // Wraps the caller's callback so it receives the parsed connections or the error.
        ResponseHandler<Void, UofConnectionSearchResponse> result = new ConnectionSearchCallback(callback);
        int i = sequence + 41;
        lastSequence = i % 128;
        int parity = i % 2;
        return result;
    }
}
