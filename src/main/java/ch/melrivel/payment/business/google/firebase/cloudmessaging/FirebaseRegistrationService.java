package ch.melrivel.payment.business.google.firebase.cloudmessaging;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ExpandableListView;

import androidx.core.app.DaggerJobIntentService;

import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

import o.AppConfiguration;
import o.FirebaseTokenSender;
import o.InstanceIdWrapper;
import o.Logger;
import common.EncryptedPreferencesManager;
import o.ReflectionHelper;
import o.RegistrationTokenListener;
import o.SettingKey;
import o.TokenService;

/**
 * Obtains the Firebase token in the background and saves it in the preferences.
 */
public class FirebaseRegistrationService extends DaggerJobIntentService implements FirebaseTokenSender.Listener {

    @Inject public AppConfiguration configuration;
    @Inject public EncryptedPreferencesManager encryptedPreferencesManager;
    @Inject public InstanceIdWrapper instanceIDWrapper;
    @Inject public FirebaseTokenSender firebaseTokenSender;
    @Inject public TokenService tokenService;

    /**
     * Enqueues the FirebaseRegistrationService work to register the token.
     */
    public static void enqueueRegistration(Context context) {
        // Work id 1000 must stay the same across calls so every enqueue goes to this one job.
        enqueueWork(context, FirebaseRegistrationService.class, 1000, new Intent());
    }

    /**
     * Method that runs the registration in background
     *
     * NOTE: This will be called on a background thread
     * @param intent the intent that has triggered the code for execution
     */
    @Override
    public void onHandleWork(Intent intent) {
        // Ask the token service (resolved reflectively) whether it is in an acceptable state
        boolean acceptable;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            acceptable = (Boolean) ((Class<?>) ReflectionHelper.resolveClass((char) (18011
                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    16 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    ExpandableListView.getPackedPositionChild(0L) + 3482)).getMethod("onTransact")
                    .invoke(tokenService);
        } catch (Throwable e) {
            // Reflective invocation wraps the real exception, so the cause is rethrown when there
            // is one.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        // Обновляем токен для Firebase только когда есть валидный токен пользователя и пользователь зарегистрирован
        if (acceptable) {
            EncryptedPreferencesManager encryptedPreferencesManager = this.encryptedPreferencesManager;
            SettingKey registeredKey = SettingKey.Activated.INSTANCE;
            // Registration is skipped unless the user is flagged as registered, using the key's
            // default when the flag was never stored.
            if (encryptedPreferencesManager.preferences.getBoolean(registeredKey.key,
                    (Boolean) registeredKey.defaultValue)) {
                try {
                    // The token arrives asynchronously; this method returns before either listener
                    // runs.
                    Task firebaseTask = InstanceIdWrapper.getToken();
                    firebaseTask.addOnSuccessListener(new RegistrationTokenListener(this));
                    firebaseTask.addOnFailureListener(e -> Logger.logError("business", e, "Unable to obtain Firebase token"));
                    return;
                } catch (Exception exception) {
                    Logger.logError("business", exception, "Unexpected error at Firebase token registration");
                    return;
                }
            }
        }
        // Reached when the token service check fails or the user is not registered.
        Logger.log("business", "Unable to register Firebase token when there is not a valid token available or user is not registered");
    }

    /**
     * Saves the received Firebase token in the preferences.
     */
    @Override
    public final void onTokenReceived(String result) {
        Logger.logInfo("business", "Firebase: Saving regId on app version:", configuration.getVersionCode());
        // Save in preferences
        SettingKey tokenKey = SettingKey.FcmRegistrationId.INSTANCE;
        // The write is asynchronous via apply(), so a read straight afterwards may not yet see it.
        encryptedPreferencesManager.preferences.edit().putString(tokenKey.key, result).apply();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
