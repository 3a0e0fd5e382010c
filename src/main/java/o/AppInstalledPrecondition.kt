package o

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject

/**
 * Precondition that the configured app is installed; the mandatory dialog cannot be cancelled.
 */
class AppInstalledPrecondition @Inject constructor(private val holder: ExternalAppHelper, config: RequiredAppConfig) : AppPrecondition {

    override fun isFulfilled(context: Context): Boolean = ExternalAppHelper.isAppInstalled(context, RequiredAppConfig.packageName())

    override fun showMandatoryDialog(context: Context, launcher: ActivityResultLauncher<Intent>) =
        holder.showPreconditionsDialog(context, launcher, RequiredAppConfig.packageName(), false)

    override fun showOptionalDialog(context: Context, launcher: ActivityResultLauncher<Intent>) =
        holder.showPreconditionsDialog(context, launcher, RequiredAppConfig.packageName(), true)
}
