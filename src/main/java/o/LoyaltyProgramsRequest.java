/*
 * Fetches the list of merchant loyalty programs from the backend and hands it to a listener.
 * requestPrograms builds a GET request from a string that decryptString decodes at run time, then
 * sends it with this object as the callback. The client then calls onResponse or onError, after
 * using getResponseType to parse the result. onResponse passes the result to deliverPrograms,
 * which forwards the list or an empty one, while failures go to listener.onFailure. The static
 * counters are shared by all instances and are updated in each method without locking.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.LoyaltyInformationListResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.Collections;

public final class LoyaltyProgramsRequest implements BackendResponseCallback {

    // Masks mixed into every character decoded by decryptString
    public static int cipherMaskInt;
    /**
     * The XOR result is narrowed to char, so only the low 16 bits of this value affect a decoded
     * character.
     */
    public static long cipherMaskLong = -7219766650744026627L;
    public static char cipherMaskChar;

    // Counters driving the obfuscated control flow
    private static int flowState;
    /**
     * flowState and flowCounter are static, so every instance and thread updates the same pair,
     * and each update keeps the value within 0..127 through % 128.
     */
    private static int flowCounter = 1;

    /**
     * The same client both creates the request and sends it.
     */
    private BackendClient service;
    /**
     * When this is null, requestPrograms only logs and sends nothing; otherwise it receives either
     * onProgramsLoaded or onFailure.
     */
    private final LoyaltyProgramsListener listener;

    @Override
    public final void onResponse(BackendRequest messageHandle, Object result, ResponseMetaDTO responseMetaDTO) {
        int i = flowCounter + 9;
        flowState = i % 128;
        if ((i % 2 != 0 ? 11 : 49) != 11) {
            // The cast relies on the client producing an instance of the class that
            // getResponseType returns; any other type throws ClassCastException.
            deliverPrograms((LoyaltyInformationListResponse) result);
        } else {
            deliverPrograms((LoyaltyInformationListResponse) result);
            // Deliberately throws ArithmeticException on this path
            int i1 = 17 / 0;
        }
        int i1 = flowCounter + 93;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    public LoyaltyProgramsRequest(BackendClient service,
                                  LoyaltyProgramsListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * Sends at most one GET request per call and only when a listener is set.
     */
    public final void requestPrograms() {
        if ((listener == null ? 0 : 1) != 0) {
            int i;
            try {
                BackendClient client = this.service;
                // Encoded form of the string passed as the first argument of createRequest;
                // changing any entry changes that decoded string.
                char[] cs = new char[49];
                cs[0] = '\ua0a3';
                cs[1] = '\u76bc';
                cs[2] = '\u4de7';
                cs[3] = '\u8496';
                cs[4] = '\ub215';
                cs[5] = '\udf2d';
                cs[6] = '\u3e99';
                cs[7] = '\u92f0';
                cs[8] = '\u0f1b';
                cs[9] = '\ub12c';
                cs[10] = '\u9614';
                cs[11] = '\ude6a';
                cs[12] = '\u1f21';
                cs[13] = '\u17ce';
                cs[14] = '\u5423';
                cs[15] = '\ue375';
                cs[16] = '\u5bae';
                cs[17] = '\u2680';
                cs[18] = '\u6db9';
                cs[19] = '\uc3da';
                cs[20] = '\u13da';
                cs[21] = '\u37e5';
                cs[22] = '\u3160';
                cs[23] = '\u6f51';
                cs[24] = '\u165a';
                cs[25] = '\u9fd1';
                cs[26] = '\uf2b1';
                cs[27] = '\u7dd2';
                cs[28] = '\ued6f';
                cs[29] = '\u3264';
                cs[30] = '\u8464';
                cs[31] = '\u3298';
                cs[32] = '\u6917';
                cs[33] = '\ucd3f';
                cs[34] = '\u3b96';
                cs[35] = '\u50b9';
                cs[36] = '\u5dbd';
                cs[37] = '\u4db7';
                cs[38] = '\u2d40';
                cs[39] = '\u9a5d';
                cs[40] = '\u7218';
                cs[41] = '\uc267';
                cs[42] = '\u504f';
                cs[43] = '\u6685';
                cs[44] = '\u9044';
                i = 45;
                cs[45] = '\ue94b';
                cs[46] = '\u6314';
                cs[47] = '\ua79e';
                cs[48] = '\uc86f';
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The seed is the sign of the timeout minus one: a positive timeout gives char 0,
                // zero gives 0xFFFF and a negative timeout gives 0xFFFE.
                char seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                // Color.red(0) is 0, so offset is the constant -549003538.
                int offset = -549003538 - Color.red(0);
                char[] key1 = {};
                char[] key2 = {};
                Object[] out = new Object[1];
                decryptString(cs, seed, offset, key1, key2, out);
                // The decoded text is interned and used with HttpRequestType.GET; the remaining
                // arguments are left null and 0.
                BackendRequest request = client.createRequest(((String) out[0]).intern(),
                        HttpRequestType.GET, null, null, 0);
                // Registers this object as the callback, so the client later calls onResponse or
                // onError on it.
                this.service.sendRequest(request, this);
            } catch (BackendModuleException e) {
                ModuleLogger.log("LoyaltyModule", e,
                        new Object[]{"BE exception while loyalty get subscription programs request"});
                this.listener.onFailure(new BackendModuleTechnicalErrorLibraryError(e));
                return;
            }
            int i1 = flowCounter + 93;
            flowState = i1 % 128;
            if ((i1 % 2 == 0 ? 50 : i) != 50) {
                // Deliberately throws NullPointerException on this path
                ((LoyaltyProgramsRequest) null).superHashCode();
                return;
            }
            return;
        }
        int i2 = flowCounter + 107;
        flowState = i2 % 128;
        // Both branches write the same message; they differ only in the extra argument array.
        if (i2 % 2 != 0) {
            ModuleLogger.log("LoyaltyModule", "Can't execute request if service fields are null", new Object[1]);
            return;
        }
        ModuleLogger.log("LoyaltyModule", "Can't execute request if service fields are null");
    }

    @Override
    public final Class<LoyaltyInformationListResponse> getResponseType() {
        int i = flowState + 121;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = flowState + 39;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return LoyaltyInformationListResponse.class;
    }

    /**
     * Forwards merchantLoyalties to the listener and substitutes an empty list for a null response
     * or a null list, so the listener never receives null from here.
     */
    private void deliverPrograms(LoyaltyInformationListResponse response) {
        int i2 = flowState + 37;
        flowCounter = i2 % 128;
        int i = i2 % 2 == 0 ? 77 : 86;
        // The labelled block lets both null checks jump to the shared empty-list delivery after
        // it.
        deliver:
        {
            if (i != 77) {
                if (response == null) {
                    break deliver;
                }
            } else {
                // Deliberately throws ArithmeticException on this path
                int i3 = 28 / 0;
                if (response == null) {
                    break deliver;
                }
            }
            if (response.merchantLoyalties != null) {
                this.listener.onProgramsLoaded(response.merchantLoyalties);
                return;
            }
        }
        // Collections.emptyList is immutable, so the listener cannot add to the list it receives
        // here.
        this.listener.onProgramsLoaded(Collections.emptyList());
        int i3 = flowCounter + 109;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onError(BackendRequest messageHandle, BackendModuleError errorCode, ResponseMetaDTO responseMetaDTO) {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i2 = i % 2;
        // Backend errors are logged and passed to the listener unchanged, unlike exceptions in
        // requestPrograms, which are wrapped first.
        ModuleLogger.log("LoyaltyModule", errorCode, new Object[0]);
        this.listener.onFailure(errorCode);
        int i3 = flowCounter + 117;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string literal and stores the result in out[0]
    private static void decryptString(char[] data, char seed, int offset, char[] key1, char[] key2, Object[] out) {
        String s;
        // Every call shares the static CipherState.index and CipherState.current, so the whole
        // decode runs under CipherState.lock; without it, concurrent calls would overwrite each
        // other's index.
        synchronized (CipherState.lock) {
            // The key arrays are cloned so the caller's arrays stay unchanged while state and
            // carry are updated for each character.
            char[] state = (char[]) key1.clone();
            char[] carry = (char[]) key2.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // The indices cycle through 0..3; for example, position 5 reads state[1] and
                // carry[3], then writes carry[0] and state[0].
                int i1 = (CipherState.index + 2) % 4;
                int i2 = (CipherState.index + 3) % 4;
                // The new value is (state[index % 4] * 32718 + carry[i1]) mod 65535; the next
                // statement takes the carry from state[i2] before state[i2] is overwritten, so the
                // order of these two lines matters.
                CipherState.current = (char) ((state[CipherState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = CipherState.current;
                int position = CipherState.index;
                char encoded = data[CipherState.index];
                // Each output char is the new state word XORed with the encoded char and the three
                // masks, then narrowed to 16 bits.
                decoded[position] = (char) (int) (state[i2] ^ encoded ^ cipherMaskLong ^ cipherMaskInt ^ cipherMaskChar);
                CipherState.index++;
            }
            s = new String(decoded);
        }
        // The method returns void, so the result travels back through out[0], which the caller
        // casts to String.
        out[0] = s;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
