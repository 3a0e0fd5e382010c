/*
 * Sends a P2P money request to the backend as a POST and reports the outcome through a
 * ResultCallback. requestMoney builds a BackendRequest through the injected backend service,
 * attaches a P2PRequestMoneyCallback that holds both the original request and the listener, and
 * executes it. Backend exceptions become technical errors on the same listener. The endpoint path
 * is produced at runtime by decodeString, and two static counters are advanced modulo 128 as the
 * methods run.
 */
package o;

import android.graphics.drawable.Drawable;

import ch.melrivel.scheme.sdk.model.P2PRequestMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class P2PRequestMoney {
    /**
     * Static step counters shared by all instances; each step adds a constant to one counter and
     * stores the sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int flowState;
    private static int flowSeed = 1;
    public static long decodeKey = -4753881801076327921L;
    private app.BackendService connection;

    public P2PRequestMoney(app.BackendService backendConnection) {
        this.connection = backendConnection;
    }

    public final void requestMoney(P2PRequestMoneyRequest p2PRequestMoneyRequest, ResultCallback<P2PRequestMoneyResponse> resultListener) {
        // Example: with flowSeed at its initial 1, i is 54, so flowState becomes 54.
        int i = flowSeed + 53;
        flowState = i % 128;
        int parity = i % 2;
        // Without a listener there is nowhere to report the result, so the call logs and returns
        // before any request is built; the request object itself is not checked here.
        if (resultListener == null) {
            int i2 = flowState + 113;
            flowSeed = i2 % 128;
            int parity2 = i2 % 2;
            Logger.log("P2PModule", "Can't execute request if service fields are null");
            return;
        }
        HttpRequestType httpRequestType = HttpRequestType.POST;
        try {
            app.BackendService backendConnection = this.connection;
            // Drawable.resolveOpacity returns its first argument when both arguments are equal, so
            // the key here is 38351.
            int key = 38351 - Drawable.resolveOpacity(0, 0);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(key, encoded, decoded);
            // intern() returns the pooled canonical String for the decoded path.
            BackendRequest backendRequest = backendConnection.createRequest(((String) decoded[0]).intern(), httpRequestType, p2PRequestMoneyRequest, null, 30);
            this.connection.execute(backendRequest, createCallback(p2PRequestMoneyRequest, resultListener));
        } catch (BackendModuleException e) {
            Logger.logError("P2PModule", e, new Object[]{"BE exception while p2p money request"});
            resultListener.onError(new BackendModuleTechnicalErrorLibraryError(e));
        }
    }

    private BackendResponseListener<P2PRequestMoneyRequest, P2PRequestMoneyResponse> createCallback(P2PRequestMoneyRequest p2PRequestMoneyRequest, ResultCallback<P2PRequestMoneyResponse> resultListener) {
        // The callback keeps the original request so that the response handler can read its
        // requestMoneyEvenIfCustomerUnknown flag.
        P2PRequestMoneyCallback p2PRequestMoneyCallback = new P2PRequestMoneyCallback(p2PRequestMoneyRequest, resultListener);
        int i = flowState + 69;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            return p2PRequestMoneyCallback;
        }
        try {
            int length = ((Object[]) null).length;
            return p2PRequestMoneyCallback;
        } catch (Throwable th) {
            throw th;
        }
    }

    // XORs every char with its index times the key and with decodeKey; the result is stored in out[0]
    private static void decodeString(int key, char[] encoded, Object[] out) {
        String decoded;
        // XorDecoderState's key and index are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's loop position.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] chars = new char[encoded.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < encoded.length) {
                // The cast keeps only the low 16 bits of the long result; for example, at index 2
                // with key 38351 the position mask is 76702 before decodeKey is also applied.
                chars[XorDecoderState.index] = (char) (int) (encoded[XorDecoderState.index]
                        ^ XorDecoderState.index * XorDecoderState.key ^ decodeKey);
                XorDecoderState.index++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }
}
