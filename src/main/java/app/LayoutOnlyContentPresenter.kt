package app

import androidx.lifecycle.LifecycleOwner
import core.ContentLoaderContract

/**
 * The content-loader side of a screen: registering loads, and loading shows the base layout at once
 * (a screen with content to fetch fetches after it); the screen's view lifecycle is kept as the owner
 * of the loads; detaching drops the owner, the view and the callback.
 */
abstract class LayoutOnlyContentPresenter<V : Any> : ContentLoaderContract.ContentLoaderPresenter {
    protected var view: V? = null
    protected var callback: ContentLoaderContract.ContentLoaderCallback? = null
    protected var owner: LifecycleOwner? = null

    override fun attachView(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    override fun load() {
        callback?.inflateBaseLayout()
    }

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        owner = null
        view = null
        callback = null
    }
}
