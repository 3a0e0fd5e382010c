/*
 * Drives a loading screen for one backend request: fetch checks connectivity, registers the
 * observer with the dispatcher for a new request and shows a loading state, and outcomes come back
 * through deliver or deliverError. The latest outcome is kept in result, so attachView can replay
 * it onto a newly attached view. The hasResult flag decides whether an outcome replaces the whole
 * screen or only toggles the refresh indicator of a RefreshableView. attach stores the lifecycle
 * owner before its first fetch, because fetch passes that owner to the dispatcher.
 */
package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError

abstract class ResourceLoader<T, E : Throwable> @JvmOverloads constructor(
        protected val dispatcher: RequestDispatcher, protected val connectivity: ConnectivityChecker, protected val tracker: Tracker, private val metadata: LoaderMetadata? = null) : LoadingContract.Presenter {
    private var owner: LifecycleOwner? = null
    /**
     * Set by deliver and cleared by attachView and detachView.
     */
    internal var hasResult: Boolean = false
    /**
     * One observer instance is kept, so removeObserver can detach the same object that observe
     * registered.
     */
    private val observer: Observer<LoadResult<T, E>> = LoadResultObserver(this)

    /**
     * Null while a request is in flight or after cancel, a no-connection Failure when fetch found
     * no network, and otherwise the value last stored by deliver or deliverError.
     */
    internal var result: LoadResult<T, E>? = null
    internal var destroyRequested: Boolean = false

    private var view: LoadingContract.View = NoOpLoadingView()

    protected val isResultPresent: Boolean
        get() = hasResult

    override fun attach(owner: LifecycleOwner) {
        this.owner = owner
        this.fetch(false)
    }

    override fun attachView(view: LoadingContract.View) {
        this.view = view
        // Cleared before the replay so that it shows full screens rather than refresh hints; a
        // successful replay sets the flag again through deliver.
        this.hasResult = false
        // A stored success is delivered with forceRefresh true, so showContent runs; a failure
        // goes through the error mapping; no outcome shows the loading state.
        val result = result
        if (result is LoadResult.Success<*, *>) {
            (result as LoadResult.Success<T, *>).value.let { deliver(it, true) }
        } else if (result is LoadResult.Failure<*, *>) {
            (result as LoadResult.Failure<*, E>).error.let { deliverError(it) }
        } else {
            onLoaded()
        }
    }

    override fun detachView() {
        this.hasResult = false
        this.view = NoOpLoadingView()
    }

    override fun resume() {
        // Refetches only after cancel has set this flag.
        if (destroyRequested) {
            this.fetch(false)
        }
    }

    fun cancel() {
        this.destroyRequested = true
        this.result = null
    }

    protected abstract fun createCallback(): LoadRequest<LoadResult<T, E>>

    open fun fetch(forceRefresh: Boolean) {
        this.result = null
        var fetch = true
        // Detaches the observer from any earlier request before deciding whether to start a new
        // one.
        dispatcher.removeObserver(createCallback(),
            observer
        )
        // Without a connection the offline state is shown instead of starting the request.
        if (!forceRefresh) {
            val info = connectivity.activeNetworkInfo()
            // With no network info, or a network that is neither connected nor connecting,
            // fetch(false) stores the Failure, shows the offline state and never calls observe.
            if (info == null || !(info.isConnected || info.isConnectedOrConnecting)) {
                fetch = false
                result = LoadResult.Failure<T, Throwable>(BackendModuleNoInternetConnectionError()) as LoadResult<T, E>
                showOffline()
            }
        }
        if (fetch) {
            // The last argument is true only for a forced refresh without a connection, because
            // the check above is skipped in that case.
            dispatcher.observe(
                createCallback(),
                observer,
                owner,
                forceRefresh && connectivity.activeNetworkInfo()?.let { it.isConnected || it.isConnectedOrConnecting } != true)
            // Shows the loading screen, or only the refresh indicator when a RefreshableView
            // already holds content.
            onLoaded()
            afterFetch(forceRefresh)
        }
    }

    protected abstract fun afterFetch(forceRefresh: Boolean)

    protected fun dispatch() {
        dispatcher.removeObserver(createCallback(),
            observer
        )
    }

    private fun onUnexpectedResponse() {
        // When a RefreshableView already shows content, the error only ends the refresh; otherwise
        // it replaces the screen.
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
            return
        }
        view.showUnexpectedResponseError()
    }

    private fun onWrongCertificates() {
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
            return
        }
        view.showWrongCertificatesError()
    }

    private fun onGenericError() {
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
            return
        }
        tracker.trackPage("/commonLoaderNok")
        view.showGenericError()
    }

    private fun onLoaded() {
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(true)
            return
        }
        tracker.trackPage("/commonLoader")
        view.showLoading()
    }

    /**
     * In the refreshable case this handler also shows an inline offline hint.
     */
    internal fun showOffline() {
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
            (view as LoadingContract.RefreshableView).showOfflineHint()
            return
        }
        tracker.trackPage("/commonOverlayOffline")
        view.showOfflineOverlay()
    }

    /**
     * A timeout shows a hint while content remains and the generic error otherwise, with no
     * tracking.
     */
    private fun onNoResponse() {
        if (hasResult && view is LoadingContract.RefreshableView) {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
            (view as LoadingContract.RefreshableView).showTimeoutHint()
        } else {
            view.showGenericError()
        }
    }

    protected fun finishLoading(forceRefresh: Boolean) {
        // A background fetch(false) that finishes while a RefreshableView is attached only stops
        // the spinner.
        if (forceRefresh || view !is LoadingContract.RefreshableView) {
            view.showContent()
        } else {
            (view as LoadingContract.RefreshableView).setRefreshing(false)
        }
    }

    open fun deliver(value: T, forceRefresh: Boolean) {
        hasResult = true
        result = LoadResult.Success(value)
        finishLoading(forceRefresh)
    }

    fun deliverError(e: E) {
        result = LoadResult.Failure(e)
        if (e is ModuleError) {
            // The ModuleError key selects the handler. An unexpected response shows a notice when
            // metadata opts in. Unknown keys fall back to the generic error.
            when (e.key) {
                "pkapp_twintlibrary_network_error_noInternetConnection", "pkapp_twintlibrary_network_error_technicalErrorLibrary" -> showOffline()
                "pkapp_twintlibrary_network_error_noResponseAfterTimeout" -> onNoResponse()
                "pkapp_twintlibrary_network_error_unexpectedResponse" -> if (metadata?.handlesUnexpectedResponse() == true) view.showUnexpectedResponseNotice() else onUnexpectedResponse()
                "pkapp_twintlibrary_network_error_wrongCertificates" -> onWrongCertificates()
                else -> onGenericError()
            }
        } else {
            onGenericError()
        }
    }

    fun reportNoInternet() {
        // Stores the same Failure and shows the same offline state that fetch uses when it finds
        // no connection.
        result = LoadResult.Failure<T, Throwable>(BackendModuleNoInternetConnectionError()) as LoadResult<T, E>
        showOffline()
    }

    override fun retry() {
        // The view is passed to the tracker only when it is a TrackableView.
        if (view !is TrackableView) {
            tracker.trackAction("retryToLoad")
        } else {
            tracker.trackAction("retryToLoad", view as TrackableView)
        }
        this.fetch(false)
    }

    override fun release() {
        // noop
    }
}
