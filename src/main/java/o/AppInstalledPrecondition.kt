/*
 * Launch precondition that requires the app named by the configuration's package to be installed.
 * canLaunch only checks that installation, while launch and relaunch both show the helper's
 * preconditions dialog: on launch it can't be dismissed, on relaunch it also offers a later
 * button.
 */
package o

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import common.TwoFactorAuthenticationConfiguration as RequiredAppConfig
import javax.inject.Inject
import o.LaunchCallback as AppPrecondition

class AppInstalledPrecondition @Inject constructor(private val holder: ExternalAppHelper, private val config: RequiredAppConfig) : AppPrecondition {

    override fun canLaunch(context: Context): Boolean = ExternalAppHelper.isAppInstalled(context, config.appPackage())

    override fun launch(context: Context, launcher: ActivityResultLauncher<Intent>) =
        holder.showPreconditionsDialog(context, launcher, config.appPackage(), false)

    override fun relaunch(context: Context, launcher: ActivityResultLauncher<Intent>) =
        holder.showPreconditionsDialog(context, launcher, config.appPackage(), true)
}
