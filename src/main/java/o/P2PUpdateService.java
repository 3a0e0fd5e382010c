/*
 * Sends a PUT request that changes the status of a peer-to-peer order identified by a UUID, and
 * reports the outcome through a ResultCallback. updateStatus rejects a null callback with a logged
 * error. It then builds the endpoint by formatting a template produced by unscramble with the
 * UUID. Finally it hands the request to the backend service together with the listener from
 * createCallback. Failures to create or execute the request are logged and reported to the
 * callback as a technical error. The static fields are shared by all instances and updated without
 * locking.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusRequest;
import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import decoder.DecoderState;

import java.util.UUID;

public final class P2PUpdateService {
    private app.BackendService service;

    /**
     * Mixed into every character that unscramble produces. Together with stringData and the call
     * arguments, it determines the resulting template.
     */
    public static long stringKey = 5373513999931078560L;
    /**
     * sequenceA and sequenceB are rewritten by updateStatus and createCallback. Each write applies
     * % 128 to a non-negative sum, which keeps the values within 0..127.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * unscramble reads entries offset through offset + length - 1 from this array.
     */
    public static char[] stringData = new char[]{};

    public P2PUpdateService(app.BackendService backendService) {
        this.service = backendService;
    }

    /**
     * Precondition: callback must be non-null. With a null callback, the method logs an error and
     * returns without sending anything.
     */
    public final void updateStatus(UUID uuid, P2PUpdateStatusRequest request, ResultCallback<P2PUpdateStatusResponse> callback) {
        try {
            int i = sequenceA + 45;
            sequenceB = i % 128;
            int branch = i % 2 != 0 ? 93 : 1;
            int zero = 0;
            checked: {
                if (branch != 93) {
                    if ((callback == null ? 64 : 70) == 70) {
                        break checked;
                    }
                } else {
                    int flag;
                    try {
                        int length = ((Object[]) null).length;
                        flag = callback == null ? 94 : 2;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag == 2) {
                        break checked;
                    }
                }
                // Reached only when callback is null. No request is sent, and the failure is
                // reported nowhere except the log.
                AppLog.error("P2PModule", "Can't execute request if service fields are null");
                int next = sequenceA + 93;
                sequenceB = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            Object[] formatArgs;
            Exception failure;
            try {
                formatArgs = new Object[1];
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            formatArgs[0] = uuid;
            int length;
            char key;
            try {
                // length, key and offset are the arguments unscramble needs to rebuild the
                // endpoint template. They come from framework calls and do not depend on the
                // request or the UUID.
                length = View.getDefaultSize(0, 0) + 43;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                key = (char) (28237 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            } catch (Exception e) {
                throw e;
            }
            int offset;
            try {
                offset = TextUtils.indexOf("", '0', 0);
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            Object[] decoded = new Object[1];
            unscramble(length, key, offset + 1, decoded);
            // The UUID is the template's only format argument. intern returns the canonical String
            // instance for the template.
            String endpoint = String.format(((String) decoded[0]).intern(), formatArgs);
            HttpRequestType type = HttpRequestType.PUT;
            try {
                // The request body is the caller's P2PUpdateStatusRequest. The null and 0
                // arguments are passed to createRequest as they are.
                BackendRequest backendRequest = this.service.createRequest(endpoint, type, request, null, 0);
                this.service.execute(backendRequest, createCallback(callback));
                return;
            } catch (BackendModuleException e) {
                AppLog.error("P2PModule", e, new Object[]{"BE exception while changing p2p order status"});
                callback.onError(new BackendModuleTechnicalErrorLibraryError(e));
                return;
            }
        } catch (Throwable undeclared) {
            // Any throwable from the block is rethrown unchanged through rethrow, so updateStatus
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string embedded in stringData and stores it in out[0].
    private static void unscramble(int length, char key, int offset, Object[] out) {
        // The loop counter lives in the shared DecoderState.index field, so the lock is held for
        // the whole loop. Without the lock, concurrent calls would overwrite each other's index.
        String str;
        synchronized (DecoderState.lock) {
            char[] cArr = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each output char is the source char XOR (index × stringKey) XOR key, truncated
                // to 16 bits by the char cast.
                cArr[DecoderState.index] = (char) (int) (stringData[DecoderState.index + offset] ^ DecoderState.index * stringKey ^ key);
                DecoderState.index++;
            }
            str = new String(cArr);
        }
        // The string is returned through out[0] rather than as a return value.
        out[0] = str;
    }

    /**
     * Wraps the caller's callback. The counter update does not affect the returned listener.
     */
    private BackendResponseListener<P2PUpdateStatusRequest, P2PUpdateStatusResponse> createCallback(ResultCallback<P2PUpdateStatusResponse> callback) {
        P2PUpdateCallback responseHandler = new P2PUpdateCallback(callback);
        int i = sequenceB + 25;
        sequenceA = i % 128;
        int parity = i % 2;
        return responseHandler;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
