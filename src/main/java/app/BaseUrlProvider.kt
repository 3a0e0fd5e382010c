package app

import android.app.Application
import android.content.Context
import ch.melrivel.issuing.walletapp.common.BaseUrlType

/**
 * Gives the base URL of the scheme or issuer backend; by default the one the build configures.
 */
open class BaseUrlProvider(
    protected val context: Context,
    protected val lifecycleCallbacks: Application.ActivityLifecycleCallbacks,
    private val buildConfig: BuildConfigInfo
) {
    open fun baseUrl(type: BaseUrlType): String = buildConfig.baseUrl(type)
}
