/*
 * Reads and writes the P2P account settings on the backend and reports the P2PSettingsResponse
 * through a ResultCallback. getSettings issues a GET, while updateSettings and saveSettings fill a
 * path template with Boolean.TRUE arguments and issue PUT requests. All three go through
 * sendRequest, which builds the request through the backend service and attaches a
 * P2PSettingsCallback. Each path string is rebuilt at runtime by decodeString from a slice of
 * encodedChars, and static counters advanced modulo 128 choose between branches by their parity.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class P2PSettings {
    /**
     * Static step counters shared by all instances; each step stores a sum modulo 128, so both
     * stay within 0..127.
     */
    private static int flowSeed = 1;
    /**
     * Shared source text for decodeString; the params passed in give the offset and length of each
     * slice, so they must stay inside this array.
     */
    public static char[] encodedChars = {};
    private static int flowState;
    private final app.BackendService connection;

    public P2PSettings(app.BackendService backendConnection) {
        this.connection = backendConnection;
    }

    public final void getSettings(ResultCallback<P2PSettingsResponse> resultListener) {
        // Example: with flowSeed at its initial 1, i is 12, flowState becomes 12 and the even
        // branch runs; either branch decodes with reverse set to true.
        int i = flowSeed + 11;
        flowState = i % 128;
        Object path;
        if (i % 2 == 0) {
            byte[] flags = {};
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(true, flags, params, out);
            path = out[0];
        } else {
            byte[] flags = {};
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(true, flags, params, out);
            path = out[0];
        }
        sendRequest(((String) path).intern(), HttpRequestType.GET, resultListener);
    }

    public final void updateSettings(ResultCallback<P2PSettingsResponse> resultListener) {
        String str;
        int i = flowState + 113;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = args[0] = Boolean.TRUE;
            byte[] flags = {};
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(false, flags, params, out);
            // The decoded text serves as a format template, so it may reference at most as many
            // arguments as args holds, or String.format throws; extra arguments are ignored.
            str = String.format(((String) out[0]).intern(), args);
        } else {
            Object[] args = new Object[2];
            args[1] = args[0] = Boolean.TRUE;
            byte[] flags = {};
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(false, flags, params, out);
            str = String.format(((String) out[0]).intern(), args);
        }
        sendRequest(str, HttpRequestType.PUT, resultListener);
        int i2 = flowState + 81;
        flowSeed = i2 % 128;
        int parity = i2 % 2;
    }

    public final void saveSettings(ResultCallback<P2PSettingsResponse> resultListener) {
        int i = flowState + 57;
        flowSeed = i % 128;
        int parity = i % 2;
        // Unlike updateSettings, this passes a single Boolean.TRUE argument to the template.
        Object[] args = {Boolean.TRUE};
        byte[] flags = {};
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, flags, params, out);
        sendRequest(String.format(((String) out[0]).intern(), args), HttpRequestType.PUT, resultListener);
        int i2 = flowSeed + 1;
        flowState = i2 % 128;
        int parity2 = i2 % 2;
    }

    /**
     * Passes null where requestMoney passes its request object, since these calls send no payload;
     * the parity of the counter decides whether 1 or 0 goes in as the last argument to
     * createRequest.
     */
    private void sendRequest(String str, HttpRequestType httpRequestType, ResultCallback<P2PSettingsResponse> resultListener) {
        try {
            int i = flowSeed + 41;
            flowState = i % 128;
            if (i % 2 != 0) {
                app.BackendService backendConnection = this.connection;
                BackendRequest backendRequest = backendConnection.createRequest(str, httpRequestType, null, null, 1);
                this.connection.execute(backendRequest, createCallback(resultListener));
                return;
            }
            app.BackendService backendConnection2 = this.connection;
            BackendRequest backendRequest2 = backendConnection2.createRequest(str, httpRequestType, null, null, 0);
            this.connection.execute(backendRequest2, createCallback(resultListener));
        } catch (BackendModuleException e) {
            Logger.logError("P2PModule", e, new Object[]{"BE exception related to P2P Account settings request"});
            resultListener.onError(new BackendModuleTechnicalErrorLibraryError(e));
        }
    }

    private BackendResponseListener<Void, P2PSettingsResponse> createCallback(ResultCallback<P2PSettingsResponse> resultListener) {
        P2PSettingsCallback p2PSettingsCallback = new P2PSettingsCallback(resultListener);
        int i = flowState + 53;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            return p2PSettingsCallback;
        }
        try {
            ((P2PSettings) null).superHashCode();
            return p2PSettingsCallback;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Copies a slice of encodedChars and optionally unfolds, rotates, reverses and shifts it; the result is stored in out[0]
    private static void decodeString(boolean reverse, byte[] flags, int[] params, Object[] out) {
        String decoded;
        // ShuffleDecoderState.index is a shared static loop counter, so the lock serializes
        // decodes across threads.
        synchronized (ShuffleDecoderState.lock) {
            // params holds offset, length, delta and rotation in that order; offset plus length
            // must not exceed encodedChars.length, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // Unfolding: each output char is twice the input char plus its flag bit, minus the
            // previous output char, so flags needs at least length entries; for chars {3, 5} with
            // flags {1, 0} this gives 7, then 10 - 7 = 3.
            if (flags != null) {
                char[] unfolded = new char[length];
                ShuffleDecoderState.index = 0;
                char previous = '\0';
                while (ShuffleDecoderState.index < length) {
                    if (flags[ShuffleDecoderState.index] == 1) {
                        unfolded[ShuffleDecoderState.index] = (char) ((chars[ShuffleDecoderState.index] << 1) + 1 - previous);
                    } else {
                        unfolded[ShuffleDecoderState.index] = (char) ((chars[ShuffleDecoderState.index] << 1) - previous);
                    }
                    previous = unfolded[ShuffleDecoderState.index];
                    ShuffleDecoderState.index++;
                }
                chars = unfolded;
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, the first two chars
            // move to the end, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, and the two steps do not commute; "cdeab" reversed
            // becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShuffleDecoderState.index = 0;
                while (ShuffleDecoderState.index < length) {
                    reversed[ShuffleDecoderState.index] = chars[length - ShuffleDecoderState.index - 1];
                    ShuffleDecoderState.index++;
                }
                chars = reversed;
            }
            // Subtracts delta from every char as the last step; with delta 3 a 'd' becomes 'a'. A
            // zero or negative delta leaves the chars unchanged.
            if (delta > 0) {
                ShuffleDecoderState.index = 0;
                while (ShuffleDecoderState.index < length) {
                    chars[ShuffleDecoderState.index] = (char) (chars[ShuffleDecoderState.index] - params[2]);
                    ShuffleDecoderState.index++;
                }
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Returns Object's identity-based hash code, since this class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
