/*
 * The presenter for the P2P settings screen. Attaching a view stores it and launches a
 * ReceiverCallback in the view's scope on the main dispatcher. applySettings renders a response
 * through P2PSettingsCoroutine in the context returned by newStarRating.extraCallback().
 */
package o

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import o.newStarRating

internal class P2PSettingsPresenter @Inject constructor(private val accountRepository: AccountRepository, private val authManager: AuthManager, private val settingsStore: SettingsStore) : P2PSettingsContract.Presenter {
    /**
     * Reading this before attach has run throws UninitializedPropertyAccessException, so onClose
     * and applySettings need attach to be called first.
     */
    lateinit var view: P2PSettingsContract.View

    override fun attach(player: P2PSettingsContract.View) {
        view = player
        view.scope().launch(Dispatchers.Main, block = ReceiverCallback(this, null))
    }

    override fun onClose() {
        view.close()
    }

    /**
     * Static accessors that let code outside the class reach the private constructor dependencies.
     */
    companion object {
        @JvmStatic
        fun settingsStore(p0: P2PSettingsPresenter): SettingsStore {
            return p0.settingsStore
        }

        @JvmStatic
        fun accountRepository(p0: P2PSettingsPresenter): AccountRepository {
            return p0.accountRepository
        }

        @JvmStatic
        fun authManager(p0: P2PSettingsPresenter): AuthManager {
            return p0.authManager
        }

        @JvmStatic
        suspend fun applySettings(flags: P2PSettingsPresenter, response: P2PSettingsResponse) {
            withContext(newStarRating.extraCallback(), P2PSettingsCoroutine(flags, response))
        }
    }
}
