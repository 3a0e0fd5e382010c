/*
 * Sends the device's locale language to the backend when it differs from the language last stored
 * in preferences. updateLanguage compares the two. requestLanguage sends directly if
 * remoteService.onTransact() is true, and otherwise first waits for authentication through an
 * AuthManager. The response callback writes the sent language to preferences only on success.
 * Every outcome clears the shared inProgress flag so that a later update can retry.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@ApplicationScoped
class LanguageSynchronizer @Inject constructor(
    private val preferences: PreferencesProvider,
    private val remoteService: RemoteService,
    private val repository: LanguageRepository,
    private val resultListener: LanguageResultListener
) {
    /**
     * Holds the language captured when the request is sent, so that the value stored on success is
     * the one the backend received, even if the locale changes meanwhile.
     */
    @Volatile private var lastLanguage: String? = null
    private val inProgress: AtomicBoolean = AtomicBoolean(false)

    fun updateLanguage() {
        val setting = SettingKey.Keys.LANGUAGE
        val storedLanguage = preferences.preferences
            .getString(setting.key, setting.defaultValue as String?)
        val currentLanguage = Locale.getDefault().language
        // For example, stored "de" with device "fr" starts a request, while stored "fr" with
        // device "fr" does nothing.
        if (storedLanguage.isNullOrEmpty() || storedLanguage != currentLanguage) {
            requestLanguage()
        }

        // Fires without waiting for the request, including when requestLanguage returned early
        // because another request was running.
        if (currentLanguage != storedLanguage) {
            resultListener.notifyDone()
        }
    }

    private fun pushLanguage() {
        lastLanguage = Locale.getDefault().language
        repository.sendLanguage(lastLanguage, callback)
    }

    private fun requestLanguage() {
        // Only one request runs at a time.
        if (!inProgress.compareAndSet(false, true)) {
            return
        }
        if (remoteService.onTransact()) {
            pushLanguage()
        } else {
            remoteService.onNavigationEvent(object : AuthManager {
                override fun onAuthenticated(
                    response: AuthenticationResponse,
                    status: TokenStatus
                ) {
                    pushLanguage()
                    // After sending, the listener passes itself to this call on remoteService.
                    remoteService.ICustomTabsCallback(this)
                }

                override fun onError(e: Throwable) {
                    inProgress.set(false)
                }

                override fun onCancelled() {
                    inProgress.set(false)
                }
            })
        }
    }

    private val callback = object : ResponseCallback<Any> {
        override fun onError(e: Throwable, meta: ResponseMetaDTO) {
            AppLog.error("business", e, "requestFailed: language. Response meta:", meta)
            inProgress.set(false)
        }

        override fun onCancelled(meta: ResponseMetaDTO) {
            inProgress.set(false)
        }

        override fun onSuccess(data: Any, meta: ResponseMetaDTO) {
            AppLog.info("business", "requestCompleted: language")
            preferences.preferences.edit()
                .putString(SettingKey.Keys.LANGUAGE.key, lastLanguage)
                .apply()
            inProgress.set(false)
        }
    }
}
