/*
 * Picks the backend from the app's manifest metadata and decides whether debug logging applies.
 * makeEnvironment reads the string under selletro_environment and make maps it by name to one of
 * three fixed environments.
 */
package com.selletro.selletro_core.networking

import android.content.Context
import android.content.pm.PackageManager
import java.net.URL

data class Environment(val name: String, val baseUrl: URL) {

    companion object {
        private const val selletroEnvironmentKey = "selletro_environment"

        private val prod = Environment("prod", URL("https://api.service.example"))
        private val staging = Environment("staging", URL("https://api.staging.service.example"))
        private val local = Environment("local", URL("https://dev-tunnel.example"))

        @Throws(PackageManager.NameNotFoundException::class)
        fun makeEnvironment(context: Context): Environment {
            val ai = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            // A missing metadata bundle, a non-string value or an unknown name all fall back to
            // prod.
            return (bundle?.get(selletroEnvironmentKey) as? String)?.let { name ->
                make(name)
            } ?: prod
        }

        private fun make(name: String): Environment? = when (name) {
            prod.name -> prod
            staging.name -> staging
            local.name -> local
            else -> null
        }
    }

    /**
     * True for every environment whose name differs from prod, so staging and local both enable
     * it.
     */
    val debugLoggingEnabled: Boolean
        get() = name != prod.name
}
