package o

import android.content.Context
import android.content.Intent
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import common.EncryptedPreferencesManager
import javax.inject.Inject

/**
 * The app's reset once its account is gone: [resetAccount] clears what the encrypted preferences
 * keep of it; [logout] starts the app over at its launcher screen in a new task, with [flags] added
 * to the launch intent.
 */
class AppResetService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: EncryptedPreferencesManager,
) : ConnectService {

    override fun resetAccount() {
        preferencesManager.preferences.edit().clear().commit()
    }

    override fun logout(flags: Int) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or flags)
        context.startActivity(intent)
    }
}
