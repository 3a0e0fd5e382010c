package app

import androidx.lifecycle.LifecycleOwner
import core.ContentLoaderContract

/**
 * The content-loader side of a screen: registering loads, and loading shows the base layout at once
 * (a screen with content to fetch fetches after it); detaching drops the view and the callback.
 */
abstract class LayoutOnlyContentPresenter<V : Any> : ContentLoaderContract.ContentLoaderPresenter {
    protected var view: V? = null
    protected var callback: ContentLoaderContract.ContentLoaderCallback? = null

    override fun attachView(owner: LifecycleOwner) {}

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
        view = null
        callback = null
    }
}
