package common

import android.content.Context
import ch.melrivel.payment.R

/**
 * The bank's two-factor authorization settings in the app's configuration
 * (res/values/config_security.xml): whether it runs by switching to the bank's app (its scheme,
 * package and store listing, and the schema and operation handed to it) or in a web view, and how
 * long the app waits for its result.
 */
class TwoFactorAuthenticationConfiguration(private val context: Context) {
    fun isAppSwitchEnabled(): Boolean = context.resources.getBoolean(R.bool.two_factor_app_switch_enabled)

    fun appScheme(): String = context.getString(R.string.two_factor_app_scheme)

    fun appPackage(): String = context.getString(R.string.two_factor_app_package)

    fun storePackage(): String = context.getString(R.string.two_factor_store_package)

    fun schema(): String = context.getString(R.string.two_factor_schema)

    fun operation(): String = context.getString(R.string.two_factor_operation)

    /** In milliseconds. */
    fun timeout(): Int = context.resources.getInteger(R.integer.two_factor_timeout_millis)
}
