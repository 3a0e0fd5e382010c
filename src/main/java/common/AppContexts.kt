/*
 * Nests Dagger-injected holders: ContextHolder keeps the application Context, and the
 * application-scoped PreferencesHolder keeps a Context, a DisconnectHelper and a SharedPreferences
 * slot that stays null until something assigns it.
 */
package common

import android.content.Context
import android.content.SharedPreferences
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

class AppContexts {

    class ContextHolder @Inject
    constructor(@param:ApplicationContext @JvmField val context: Context, api: PlatformApi) {

        @ApplicationScoped
        open class PreferencesHolder @Inject
        constructor(@param:ApplicationContext @JvmField var context: Context, @JvmField val disconnectHelper: DisconnectHelper) {

            @JvmField
            var sharedPreferences: SharedPreferences? = null
        }
    }
}
