/*
 * Registers a user-on-file connection. register POSTs the UofRegistrationRequest as the body to a
 * path that decrypt produces at runtime, and a ConnectionResponseAdapter turns the backend's
 * answer into onRegistered or onRegistrationFailed on the delegate. A null request or delegate is
 * rejected with an IllegalArgumentException that names both values. The static counters nextIndex
 * and stateIndex are shared by all instances and are updated modulo 128 as methods run.
 */
package o;

import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class RegistrationRequestHandler extends BackendServiceBase {
    private static int nextIndex;
    /**
     * Long mask XORed into every character in decrypt; only its low 16 bits survive the final cast
     * to char.
     */
    public static long key = 4981453356162233438L;
    private static int stateIndex = 1;
    private final app.BackendService backendSessionProvider;

    public RegistrationRequestHandler(app.BackendService backendSessionProvider) {
        this.backendSessionProvider = backendSessionProvider;
    }

    public final void register(UofRegistrationRequest request, RegistrationDelegate delegate) {
        nextIndex = ((stateIndex + 91) % 128);
        // Either argument being null skips the request entirely and reaches the
        // IllegalArgumentException below.
        if ((request != null ? 18 : 30) == 18 && delegate != null) {
            try {
                BackendRequest mainResult;
                app.BackendService provider = this.backendSessionProvider;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The seed comes from a platform call with constant arguments, so it is the same
                // on every call.
                int seed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4692;
                char[] encrypted = new char[0];
                Object[] decrypted = new Object[1];
                decrypt(seed, encrypted, decrypted);
                mainResult = provider.createRequest(((String) decrypted[0]).intern(), HttpRequestType.POST, request, null, 0);
                this.backendSessionProvider.execute(mainResult, createCallback(delegate));
            } catch (BackendModuleException e) {
                delegate.onRegistrationFailed(new BackendModuleTechnicalErrorLibraryError(e));
                return;
            }
            nextIndex = ((stateIndex + 35) % 128);
            if ((nextIndex % 2 != 0 ? '^' : '*') == '^') {
                int i = 82 / 0;
                return;
            }
            return;
        }
        // String.format fills the two %s placeholders from this array, so a null argument is
        // printed as null in the message.
        Object[] parameters = new Object[2];
        parameters[0] = request;
        parameters[1] = delegate;
        throw new IllegalArgumentException(String.format("could not execute request with the following parameters: request:%s, delegate:%s", parameters));
    }

    /**
     * Returns the raw ConnectionResponseAdapter under the generic listener type and advances
     * stateIndex from nextIndex.
     */
    private BackendResponseListener<UofRegistrationRequest, UofConnectionResponse> createCallback(RegistrationDelegate delegate) {
        BackendResponseListener callback = new ConnectionResponseAdapter(delegate);
        stateIndex = ((nextIndex + 93) % 128);
        return callback;
    }

    @Override
    public final String toString() {
        stateIndex = ((nextIndex + 7) % 128);
        if (!(stateIndex % 2 == 0)) {
            String obj = super.toString();
            stateIndex = ((nextIndex + 73) % 128);
            return obj;
        }
        String obj = super.toString();
        int i = 94 / 0;
        return obj;
    }

    // Decodes an encoded string into out[0].
    private static void decrypt(int seed, char[] encrypted, Object[] out) {
        String result;
        // Key and index are static fields of XorStringState, so the whole loop holds its lock to
        // keep concurrent calls from sharing a position or seed.
        synchronized (XorStringState.lock) {
            XorStringState.key = seed;
            char[] chars = new char[encrypted.length];
            XorStringState.index = 0;
            while (XorStringState.index < encrypted.length) {
                // Character i becomes encrypted[i] XOR (i times seed) XOR key, truncated to 16
                // bits; with seed 3, character 2 is XORed with 6 before the key is applied. XOR is
                // its own inverse, so running the output through the same seed and key restores
                // the input.
                chars[XorStringState.index] = (char) (int) (encrypted[XorStringState.index]
                        ^ XorStringState.index * XorStringState.key ^ key);
                XorStringState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }
}
