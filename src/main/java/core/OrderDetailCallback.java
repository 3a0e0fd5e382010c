/*
 * Fetches an order's details for a UUID from the backend and reports the parsed
 * OrderDetailResponse, or an error, to an OrderDetailListener. fetchOrder decodes a path template
 * with decodeString, formats the UUID into it and enqueues a GET request with this object as the
 * handler. responseType names OrderDetailResponse as the body type; onSuccess casts the body to it
 * and passes it to deliverResponse, while onError forwards backend errors. Static sequence and
 * state counters, shared by all instances, are advanced by fixed steps in most methods.
 */
package core;

import android.view.KeyEvent;

import ch.melrivel.scheme.sdk.model.OrderDetailResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.HashMap;
import java.util.UUID;

public final class OrderDetailCallback implements BackendResponseHandler {
    /**
     * Receives the loaded order or the failure; when it is null, fetchOrder only logs.
     */
    private final OrderDetailListener callback;

    private final BackendClient backend;

    /**
     * Formatted into the request path; a null id stops fetchOrder before any request is built.
     */
    private final UUID orderId;

    /**
     * sequence and state stay in 0..127 because each update is taken modulo 128.
     */
    private static int sequence = 0;

    private static int state = 1;

    /**
     * Eighteen round keys: entries 0 to 15 are used one per round and entries 16 and 17 in the
     * final XOR step of decodeString.
     */
    public static int[] keySchedule = new int[] {
            -475638536, -345726980, 243092303, -1579558137, 998522267, -54509534, -468894643, 679393448, -1083756601,
            -133959814, 1553386634, 918477661, -216514449, 1800526117, 437325781, -445079545, 1724547520, 216076057 };

    public OrderDetailCallback(BackendClient backend, UUID orderId,
            OrderDetailListener callback) {
        this.backend = backend;
        this.orderId = orderId;
        this.callback = callback;
    }

    /**
     * Needs both orderId and callback to be non-null; otherwise it only logs. A
     * BackendModuleException from building or enqueuing the request is logged and reported to the
     * callback at once, wrapped as a technical library error.
     */
    public final void fetchOrder() {
        int step = state + 91;
        sequence = step % 128;
        int parity = step % 2;
        UUID id = orderId;
        if (id != null) {
            int innerStep = sequence + 23;
            state = innerStep % 128;
            if (innerStep % 2 == 0) {
                // Intentionally fails with a NullPointerException on this branch
                int length = ((Object[]) null).length;
            }
            if ((callback != null) == true) {
                HttpRequestType httpRequestType = HttpRequestType.GET;
                Object[] formatArgs = {id};
                // decodedLength sets how many decoded chars are kept; the 16 encoded ints decode
                // to 32 chars, so it must not exceed 32 or the String constructor throws.
                int decodedLength = 32 - (KeyEvent.getMaxKeyCode() >> 16);
                int[] encoded = {1005969698, 1650695685, 1105751826, 586051833, 480673405, 1226709936, -679130348,
                        1774860746, 334799738, -568525290, -2022866321, -2090685382, -439399935, -59198958, 1813079389,
                        -1128781783 };
                Object[] decoded = new Object[1];
                decodeString(decodedLength, encoded, decoded);
                // The id is inserted into the decoded template with String.format.
                final String format = String.format(((String) decoded[0]).intern(), formatArgs);
                try {
                    BackendRequest request = backend.createRequest(format,
                            httpRequestType, null, new HashMap(), 0);
                    // The request is enqueued with this object as the handler, so the result
                    // arrives through onSuccess or onError.
                    backend.enqueue(request, this);
                    int doneStep = state + 49;
                    sequence = doneStep % 128;
                    int doneParity = doneStep % 2;
                    return;
                } catch (BackendModuleException e) {
                    ModuleLog.logException("OrderProcessingModule", e,
                            new Object[] { "BE exception while getting order", this.orderId });
                    this.callback.onOrderFailed(new BackendModuleTechnicalErrorLibraryError(e));
                    return;
                }
            }
        }
        ModuleLog.logMessage("OrderProcessingModule",
                "Can't execute request if service fields are null");
        int exitStep = sequence + 13;
        state = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final Class<OrderDetailResponse> responseType() {
        int step = state + 91;
        sequence = step % 128;
        if (step % 2 != 0) {
            // Intentionally fails with a NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
        return OrderDetailResponse.class;
    }

    private void deliverResponse(OrderDetailResponse result) {
        int step = state + 91;
        sequence = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            this.callback.onOrderLoaded(result);
            try {
                int quotient = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.callback.onOrderLoaded(result);
        }
        int nextStep = sequence + 107;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onError(BackendRequest pending, BackendModuleError error,
            ResponseMetaDTO metaData) {
        int step = state + 77;
        sequence = step % 128;
        if (step % 2 != 0) {
            this.callback.onOrderFailed(error);
            // Intentionally fails with a NullPointerException on this branch
            ((OrderDetailCallback) null).baseHashCode();
        } else {
            this.callback.onOrderFailed(error);
        }
        int nextStep = state + 13;
        sequence = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 15 / 0;
        }
    }

    @Override
    public final void onSuccess(BackendRequest pending, Object body, ResponseMetaDTO metaData) {
        int step = state + 87;
        sequence = step % 128;
        int parity = step % 2;
        deliverResponse((OrderDetailResponse) body);
        int nextStep = sequence + 13;
        state = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string of the given length into out[0]
    private static void decodeString(int length, int[] encoded, Object[] out) {
        String str;
        // The lock guards the static CipherState fields holding the two halves and the block
        // position, so only one decode runs at a time.
        synchronized (CipherState.OverlayTaskDataStorage) {
            char[] block = new char[4];
            // Each int yields two chars, so chars holds twice encoded.length; 16 ints give 32
            // chars.
            char[] chars = new char[(encoded.length << 1)];
            // The keys are cloned, so CipherState.reverse works on a copy and keySchedule keeps
            // its declared order.
            int[] keys = (int[]) keySchedule.clone();
            CipherState.thirdCounter = 0;
            // Blocks are two ints wide, so encoded.length must be even; otherwise encoded[i + 1]
            // runs past the end.
            while (CipherState.thirdCounter < encoded.length) {
                // Each int is split into its high and low 16 bits and rebuilt below unchanged; for
                // example 0x12345678 splits into 0x1234 and 0x5678 and recombines to 0x12345678.
                block[0] = (char) (encoded[CipherState.thirdCounter] >> 16);
                block[1] = (char) (encoded[CipherState.thirdCounter] & 65535);
                block[2] = (char) (encoded[CipherState.thirdCounter + 1] >> 16);
                block[3] = (char) (encoded[CipherState.thirdCounter + 1] & 65535);
                CipherState.firstCounter = (block[0] << 16) + block[1];
                CipherState.secondCounter = (block[2] << 16) + block[3];
                CipherState.reverse(keys);
                // Each of the sixteen rounds XORs the left half with the round key, XORs the right
                // half with mixWord of the new left half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.firstCounter ^= keys[round];
                    CipherState.secondCounter = CipherState.mixWord(CipherState.firstCounter) ^ CipherState.secondCounter;
                    int swap = CipherState.firstCounter;
                    CipherState.firstCounter = CipherState.secondCounter;
                    CipherState.secondCounter = swap;
                }
                // Undoes the last round's swap before the final XORs with keys[16] and keys[17].
                int swap = CipherState.firstCounter;
                CipherState.firstCounter = CipherState.secondCounter;
                CipherState.secondCounter = swap;
                CipherState.secondCounter ^= keys[16];
                CipherState.firstCounter ^= keys[17];
                int left = CipherState.firstCounter;
                int right = CipherState.secondCounter;
                // The result halves are split back into four chars, high half first, and written
                // at twice the block index.
                block[0] = (char) (CipherState.firstCounter >>> 16);
                block[1] = (char) CipherState.firstCounter;
                block[2] = (char) (CipherState.secondCounter >>> 16);
                block[3] = (char) CipherState.secondCounter;
                CipherState.reverse(keys);
                chars[CipherState.thirdCounter << 1] = block[0];
                chars[(CipherState.thirdCounter << 1) + 1] = block[1];
                chars[(CipherState.thirdCounter << 1) + 2] = block[2];
                chars[(CipherState.thirdCounter << 1) + 3] = block[3];
                CipherState.thirdCounter += 2;
            }
            // Only the first length chars become the string; the remaining decoded chars are
            // dropped.
            str = new String(chars, 0, length);
        }
        out[0] = str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
