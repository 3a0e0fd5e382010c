/*
 * Application-scoped base URL source: a non-empty runtime override replaces whatever
 * BaseUrlProvider computes, for every BaseUrlType.
 */
package app

import android.app.Application
import android.content.Context
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import javax.inject.Inject

@ApplicationScoped
class BaseUrlResolver @Inject constructor(
    @ApplicationContext context: Context,
    lifecycleCallbacks: Application.ActivityLifecycleCallbacks,
    buildConfig: BuildConfigInfo
) : BaseUrlProvider(context, lifecycleCallbacks, buildConfig) {

    /**
     * Null or empty means no override, and any non-empty value applies to all types.
     */
    var customBaseUrl: String? = null

    /**
     * For example, customBaseUrl "" falls back to super.baseUrl(type), while "abc" is returned
     * unchanged for every type.
     */
    override fun baseUrl(type: BaseUrlType): String =
        if (customBaseUrl.isNullOrEmpty()) super.baseUrl(type) else customBaseUrl!!
}
