package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import common.FinancialAccountService
import common.loadForLoader
import core.ContentLoaderContract
import kotlinx.coroutines.launch

/**
 * Loads the bank accounts the user can add (the backend's valid fundings) and shows them, none
 * preselected; a timeout, a missing connection or another failure shows the loader's error.
 */
class AddBankAccountPresenter(private val service: FinancialAccountService) : AddBankAccountContract.Presenter {
    private var owner: LifecycleOwner? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private var view: AddBankAccountContract.View? = null

    override fun attachView(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun attachView(view: AddBankAccountContract.View) {
        this.view = view
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    override fun load() {
        val owner = owner ?: return
        callback?.showContent()
        owner.lifecycleScope.launch {
            val fundings = loadForLoader({ callback }, "Loading the bank accounts failed.") { service.validFundings() } ?: return@launch
            callback?.inflateBaseLayout()
            view?.showAccounts(fundings.accounts ?: emptyList(), null)
        }
    }

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        owner = null
        callback = null
        view = null
    }
}
