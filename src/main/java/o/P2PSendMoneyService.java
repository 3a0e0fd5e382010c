/*
 * Sends a peer-to-peer money transfer as a POST through the backend client and reports the outcome
 * to a result callback. sendMoney builds the request, attaches a SendMoneyResponseCallback that
 * maps the backend reply, and reports failures thrown while creating or running the request to the
 * callback directly. The static counters and seed are shared by all instances, and string decoding
 * runs under a lock shared with StringDecoder.
 */
package o;

import android.view.Gravity;

import ch.melrivel.scheme.sdk.model.P2PSendMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PSendMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class P2PSendMoneyService {
    private static int currentSlot;
    private static int nextSlot = 1;
    public static long seed = 7386494885582939596L;
    private BackendClient backendService;

    public P2PSendMoneyService(BackendClient backendClient) {
        this.backendService = backendClient;
    }

    public final void sendMoney(P2PSendMoneyRequest p2PSendMoneyRequest, ResultCallback<P2PSendMoneyResponse> resultCallback) {
        int currentSlotValue = currentSlot + 39;
        nextSlot = currentSlotValue % 128;
        if (currentSlotValue % 2 == 0) {
            int length = ((Object[]) null).length;
            if (resultCallback == null) {
                Logger.logMessage("P2PModule", "Can't execute request if service fields are null");
                return;
            }
        } else if (resultCallback == null) {
            Logger.logMessage("P2PModule", "Can't execute request if service fields are null");
            return;
        }
        try {
            Object[] decoded = new Object[1];
            decodeString(Gravity.getAbsoluteGravity(0, 0), new char[]{}, decoded);
            // The decoded string is interned, so repeated calls share one String instance for the
            // request's first argument.
            BackendRequest backendRequest = this.backendService.createRequest(((String) decoded[0]).intern(), HttpRequestType.POST, p2PSendMoneyRequest, null, 30);
            this.backendService.execute(backendRequest, createConnectionCallback(p2PSendMoneyRequest, resultCallback));
        } catch (BackendModuleException e) {
            // Only exceptions thrown while creating or executing the request land here and are
            // wrapped as a technical library error; errors the backend reports arrive through the
            // response listener instead.
            Logger.logError("P2PModule", e, new Object[]{"BE exception while executing send money service request", p2PSendMoneyRequest.toString()});
            resultCallback.onError(new BackendModuleTechnicalErrorLibraryError(e));
            return;
        }
        currentSlotValue = nextSlot + 47;
        currentSlot = currentSlotValue % 128;
        if (currentSlotValue % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private BackendResponseHandler<P2PSendMoneyRequest, P2PSendMoneyResponse> createConnectionCallback(P2PSendMoneyRequest p2PSendMoneyRequest, ResultCallback<P2PSendMoneyResponse> resultCallback) {
        SendMoneyResponseCallback sendMoneyResponseCallback = new SendMoneyResponseCallback(p2PSendMoneyRequest, resultCallback);
        int currentSlotValue = nextSlot + 73;
        currentSlot = currentSlotValue % 128;
        if (currentSlotValue % 2 != 0) {
        }
        return sendMoneyResponseCallback;
    }

    // Decodes an encoded string constant; the first four decoded chars act as the key.
    private static void decodeString(int variant, char[] encoded, Object[] result) {
        // Each char from index 4 onward is XORed with one of the four key chars, chosen by index
        // mod 4, and with its offset times the seed, truncated to a char. For example, index 6
        // uses key char 2 and offset 2.
        String decodedString;
        // The StringDecoder fields are shared scratch state, so the whole loop must stay inside
        // the lock.
        synchronized (StringDecoder.lock) {
            char[] chars = StringDecoder.decode(seed, encoded, variant);
            StringDecoder.index = 4;
            while (StringDecoder.index < chars.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                chars[StringDecoder.index] = (char) (int) (chars[StringDecoder.index] ^ chars[StringDecoder.index % 4] ^ StringDecoder.offset * seed);
                StringDecoder.index++;
            }
            // The four key chars are dropped, so the output is four chars shorter than the decoded
            // array.
            decodedString = new String(chars, 4, chars.length - 4);
        }
        // The method returns void, so the caller reads the result from the first slot of the
        // array.
        result[0] = decodedString;
    }
}
