package ch.bcv.melrivel.standins;

import android.content.SharedPreferences;
import android.util.Base64;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;

import common.PinEntryContract;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import o.AppLog;
import o.SecurityDialog;
import o.SecurityDialogHandler;
import o.SettingKey;
import o.TokenStateStore;

/**
 * Stand-in for the security library's PIN manager, which keeps and checks the PIN in the security
 * core (the maker's native library, not in the tree). The PIN the app defines (the registration's
 * PIN step, the new PIN dialog) is kept as a salted SHA-256 hash in the app's encrypted
 * preferences, and the PIN is marked set. A PIN typed in a security dialog is checked against it:
 * a right one lifts the app's lock (the lock state back to OK, the PIN entry no longer pending) and
 * closes the dialog, which its security dialog handler hears; a wrong one is the handler's
 * onPinFailed. Wrong PINs are not counted (the security core's limit is not in the tree). The PIN
 * reset and what the security core does after a right PIN (signing, tokens, device keys) are not
 * done here.
 */
public final class SecurityCorePinManager implements PinEntryContract.PinManager {
    private static final String KEY_SALT = "securityCorePinSalt";
    private static final String KEY_HASH = "securityCorePinHash";

    private final SharedPreferences preferences;
    private final TokenStateStore lockState;
    private final SecurityDialog dialog;

    /** The dialog the PIN is typed in; null where a PIN is only defined (the registration). */
    public SecurityCorePinManager(SharedPreferences preferences, TokenStateStore lockState, SecurityDialog dialog) {
        this.preferences = preferences;
        this.lockState = lockState;
        this.dialog = dialog;
    }

    @Override
    public void checkPin(String pin, boolean secondaryAuthenticator) {
        String salt = preferences.getString(KEY_SALT, null);
        String hash = preferences.getString(KEY_HASH, null);
        if (salt != null && hash != null
                && MessageDigest.isEqual(Base64.decode(hash, Base64.NO_WRAP), hash(Base64.decode(salt, Base64.NO_WRAP), pin))) {
            lockState.updateState(XState.OK);
            // The PIN entry a PIN-entry push asked for is done, so the next such push locks again.
            lockState.extraCallback(false);
            if (dialog != null && dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
            return;
        }
        SecurityDialogHandler handler = dialog != null ? dialog.handler : null;
        if (handler == null) {
            AppLog.warn("Security", "Wrong PIN; no security dialog handler to tell");
            return;
        }
        handler.onPinFailed(null);
    }

    @Override
    public void extraCallbackWithResult(String newPin) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        preferences.edit()
                .putString(KEY_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString(KEY_HASH, Base64.encodeToString(hash(salt, newPin), Base64.NO_WRAP))
                .putBoolean(SettingKey.PinSet.INSTANCE.key, true)
                .apply();
    }

    @Override
    public void forgotPin() {
        AppLog.warn("Security", "PIN reset not started: the security core is not in the tree");
    }

    private static byte[] hash(byte[] salt, String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(pin.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
