package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import common.FinancialAccountService
import common.loadForLoader
import core.ContentLoaderContract
import kotlinx.coroutines.launch

/**
 * Loads the user's limits from the white-label backend: while the request runs the loader shows,
 * then the screen's layout is inflated and the limits shown; a timeout, a missing connection or any
 * other failure shows the loader's matching error, whose retry loads again.
 */
class LimitsPresenter(private val service: FinancialAccountService) : LimitsContract.Presenter {
    private var owner: LifecycleOwner? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private var view: LimitsContract.View? = null

    override fun attachView(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun attachView(view: LimitsContract.View) {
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
            val limits = loadForLoader({ callback }, "Loading the limits failed.") { service.limits() } ?: return@launch
            callback?.inflateBaseLayout()
            view?.showLimits(limits)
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
