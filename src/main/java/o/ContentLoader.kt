/*
 * Drives a screen's content loading through coroutines on a scope taken from the attached view.
 * Lifecycle calls decide when retryOnConnect runs, according to loadStrategy. It checks
 * connectivity, shows the loader or the content, loads on the IO dispatcher, and then posts the
 * result or error to contentState and the view on the main dispatcher. A connection error
 * registers a ConnectivityCallback so that a returning network restarts the load; success or
 * dispose unregisters it. One-off actions run through runAction, which streams each state change
 * into the action's channel and then closes it.
 */
package o

import android.content.Context
import android.net.ConnectivityManager
import ch.melrivel.payment.ui.activities.base.contentloading.async.LoadStrategy
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ContentLoader<T : Any, V : ContentLoadingContract.ConnectionResponseCallback>(
    @JvmField val contextHolder: ContextHolder,
    val tracker: Tracker
) : ContentLoadingContract.ConnectionListener {
    /**
     * Subclasses override this. ON_CREATE and ON_CREATE_SILENT load from onAttach, ON_RESUME loads
     * on each onResume and clears state on pause, and the silent strategy suppresses the loader
     * and error overlays.
     */
    open val loadStrategy: LoadStrategy = LoadStrategy.ON_CREATE
    private var isAttached = false
    @JvmField
    var view: V? = null
    /**
     * Replaced as a whole, never changed in place. It is reset to a fresh ContentState on dispose,
     * on retry and on pause under ON_RESUME, which clears cached content so the next success
     * counts as the first.
     */
    @JvmField
    var contentState: ContentState<T> = ContentState()
    /**
     * Coroutine scope from the view's getHandler, set in onAttach; launchCoroutine throws while it
     * is null.
     */
    private var callbackRegistered: CoroutineScope? = null
    /**
     * Non-null exactly while a ConnectivityCallback is registered, so showOfflineState never
     * registers a second one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    final override fun onAttach(view: ContentLoadingContract.ConnectionResponseCallback) {
        // The scope must be stored before the launch below, which depends on it.
        this.view = view as V
        this.callbackRegistered = view.getHandler()
        if (loadStrategy == LoadStrategy.ON_CREATE ||
            loadStrategy == LoadStrategy.ON_CREATE_SILENT) {
            launchCoroutine {
                retryOnConnect()
            }
        }
    }

    final override fun dispose() {
        this.contentState = ContentState()
        // Unregisters the offline callback so that it cannot relaunch a load into a disposed
        // loader.
        networkCallback?.let { callback ->
            (contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?.unregisterNetworkCallback(callback)
            networkCallback = null
        }
    }

    override fun onResume() {
        if (loadStrategy == LoadStrategy.ON_RESUME) {
            launchCoroutine {
                retryOnConnect()
            }
        }
    }

    final override fun onPause() {
        if (loadStrategy == LoadStrategy.ON_RESUME) {
            // Clearing state here means the next onResume shows the loader again and treats its
            // result as first-time content.
            contentState = ContentState()
        }
    }

    override fun onDetach() {}

    final override fun onRetry() {
        val view = this.view
        // Views that implement the tracking callback are passed along with the retry event.
        if (view is ConnectionResponseCallbackWithTracking) {
            tracker.track("retryToLoad", view)
        } else {
            tracker.track("retryToLoad")
        }
        // Dropping cached content makes the next successful load call showContent again.
        contentState = ContentState()
        launchCoroutine {
            retryOnConnect()
        }
    }

    open fun launchCoroutine(
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Runs on the main dispatcher unless another context is given. Before onAttach there is no
        // scope, and the call throws rather than doing nothing.
        callbackRegistered?.launch(context) { block() }
            ?: throw IllegalArgumentException("Presenter has no coroutine scope")
    }

    // Loads in the background; only module errors end up in the error state.
    private suspend fun loadWithErrorHandling(loadingBlock: suspend () -> T) {
        // The block and its catch both run on IO, while setContentState and setErrorState switch
        // to Main themselves. isFirstTime is read after loading, for example true on the first
        // success and false on later refreshes while content stays set.
        withContext(Dispatchers.IO) {
            try {
                val result = loadingBlock()
                setContentState(result, contentState.content == null)
            } catch (e: ModuleError) {
                setErrorState(e)
            }
        }
    }

    /**
     * Sends at least one state to action.channel and closes it in finally, so a collector ends on
     * every path. A successful run sends three states: the started state, one holding the result,
     * then a finished state carrying the same content. With no active network, only the error
     * state is sent.
     */
    suspend fun <A : ContentLoadAction<R>, R> runAction(action: A): A {
        try {
            try {
                val networkInfo = contextHolder.activeNetworkInfo()
                if (networkInfo != null && (networkInfo.isConnected || networkInfo.isConnectedOrConnecting)) {
                    onActionStarted(action)
                    val block = action.block
                    withContext(Dispatchers.IO) {
                        val result = block()
                        val state = ContentState(content = result)
                        action.state = state
                        action.channel.send(state)
                    }
                    onActionFinished(action)
                } else {
                    onActionFailed(action, BackendModuleNoInternetConnectionError())
                }
            } catch (e: Throwable) {
                // Any failure, including one thrown by the block or by a send, becomes the
                // action's error state.
                onActionFailed(action, e)
            }
        } finally {
            action.channel.close()
        }
        return action
    }

    /**
     * Unlike onActionFailed, this does not switch to Main, so the view is touched on the
     * dispatcher runAction was called from.
     */
    private suspend fun <R> onActionStarted(action: ContentLoadAction<R>) {
        val state = ContentState<R>(true)
        action.state = state
        action.channel.send(state)
        if (action.showsLoading()) {
            view?.showActionProgress()
        }
    }

    private suspend fun <R> onActionFinished(action: ContentLoadAction<R>) {
        // Keeps the result content from the IO block, so the last state sent still carries it.
        val state = ContentState(false, content = action.state.content)
        action.state = state
        action.channel.send(state)
        if (action.showsLoading()) {
            view?.hideActionProgress()
        }
    }

    private suspend fun <R> onActionFailed(action: ContentLoadAction<R>, error: Throwable) {
        // Switches to Main because the failure may come from the IO block, and the view is updated
        // here.
        withContext(Dispatchers.Main) {
            val state = ContentState<R>(error = error)
            action.state = state
            action.channel.send(state)
            if (action.showsLoading()) {
                view?.hideActionProgress()
            }
            if (action.handlesErrors()) {
                handleActionResult(action)
            }
        }
    }

    /**
     * Checks the error in a fixed order: a connection error shows retry, the no-response timeout
     * key shows the no-response message, and any other error shows its message. A state with no
     * error changes nothing. Returns the same action.
     */
    fun <R> handleActionResult(action: ContentLoadAction<R>): ContentLoadAction<R> {
        if (ConnectionErrors.isConnectionError(action.state.error)) {
            view?.showRetry()
        } else if ((action.state.error as? ModuleError)?.key ==
            "pkapp_twintlibrary_network_error_noResponseAfterTimeout") {
            view?.showNoResponse()
        } else if (action.state.error != null) {
            val view = this.view
            if (view != null) {
                // Non-null here because of the branch condition above.
                val error = checkNotNull(action.state.error) { "Always check hasError before accessing" }
                view.showError(error.message)
            }
        }
        return action
    }

    /**
     * Subclasses must override refreshContent. The default throws NotImplementedError, which is
     * not a ModuleError and so never becomes an error state.
     */
    fun refresh() {
        if (isConnectedOrLoading()) {
            launchCoroutine {
                loadWithErrorHandling { refreshContent() }
            }
        }
    }

    open fun showOfflineState() {
        // Connection errors return early after showing the offline screen. Other errors choose
        // between the no-response and generic overlays by error key.
        if (ConnectionErrors.isConnectionError(contentState.error)) {
            tracker.trackScreen("/commonOverlayOffline")
            view?.showOffline()
            // networkCallback is cleared on success and on dispose, so a later offline error
            // registers a new callback.
            if (networkCallback == null) {
                val callback = ConnectivityCallback(this)
                (contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                    ?.registerDefaultNetworkCallback(callback)
                networkCallback = callback
            }
            return
        }
        if ((contentState.error as? ModuleError)?.key ==
            "pkapp_twintlibrary_network_error_noResponseAfterTimeout") {
            view?.showNoResponseOverlay()
        } else if (contentState.error != null) {
            view?.showErrorOverlay()
        }
    }

    private fun isConnectedOrLoading(): Boolean {
        val isNotSilent = loadStrategy != LoadStrategy.ON_CREATE_SILENT
        // Checks run in order: the silent strategy always proceeds, an in-flight load blocks a
        // second one, an enabled cache proceeds, and otherwise an active connected or connecting
        // network is required.
        when {
            !isNotSilent -> return true
            contentState.isLoading -> return false
            isCacheEnabled() -> return true
            else -> {
                val networkInfo = contextHolder.activeNetworkInfo()
                return (networkInfo != null && (networkInfo.isConnected || networkInfo.isConnectedOrConnecting))
            }
        }
    }

    /**
     * Defaults to isAttached; returning true lets loading skip the network check.
     */
    protected open fun isCacheEnabled() = isAttached

    private suspend fun setContentState(content: T, isFirstTime: Boolean) {
        withContext(Dispatchers.Main) {
            // A successful load means the network is back, so the offline callback is dropped
            // before the state changes.
            networkCallback?.let { callback ->
                (contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                    ?.unregisterNetworkCallback(callback)
                networkCallback = null
            }
            // onContentLoaded sees the new state already set, and showContent acts only when
            // isFirstTime is true.
            contentState = ContentState(content = content)
            onContentLoaded(content, isFirstTime)
            showContent(isFirstTime)
        }
    }

    private suspend fun setErrorState(error: Throwable) {
        withContext(Dispatchers.Main) {
            contentState = ContentState(error = error)
            // Silent loads record the error but show no offline screen or overlay and register no
            // network callback.
            if (loadStrategy != LoadStrategy.ON_CREATE_SILENT) {
                showOfflineState()
            }
        }
    }

    private fun showContent(isFirstTime: Boolean) {
        if (isFirstTime) {
            view?.showContent()
        }
    }

    private fun showLoading() {
        tracker.trackScreen("/commonLoader")
        view?.showLoader()
    }

    internal suspend fun retryOnConnect() {
        if (isConnectedOrLoading()) {
            // Keeps the earlier content in the new state, so reloads keep isFirstTime false and
            // silent mode shows content only when none is held yet.
            contentState = ContentState(true, content = contentState.content)
            if (loadStrategy == LoadStrategy.ON_CREATE_SILENT) {
                showContent(contentState.content == null)
            } else {
                showLoading()
            }
            loadWithErrorHandling { loadContent() }
        } else {
            // Also reached when a load is already running; rechecking the network leaves that load
            // alone on a live connection instead of replacing it with an error.
            val networkInfo = contextHolder.activeNetworkInfo()
            if (networkInfo == null || !networkInfo.isConnected && !networkInfo.isConnectedOrConnecting) {
                setErrorState(BackendModuleNoInternetConnectionError())
            }
        }
    }

    open suspend fun refreshContent(): T {
        throw NotImplementedError()
    }

    /**
     * Called on the IO dispatcher; throw a ModuleError for failures that should become the error
     * state.
     */
    abstract suspend fun loadContent(): T

    /**
     * Called on the main dispatcher after contentState already holds the new content.
     */
    abstract fun onContentLoaded(content: T, isFirstTime: Boolean)
}
