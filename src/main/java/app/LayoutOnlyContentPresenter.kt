package app

import androidx.lifecycle.LifecycleOwner
import core.ContentLoaderContract

/**
 * The content-loader side of a screen that has no content to fetch: registering loads, and
 * loading shows the base layout at once; detaching drops the view and the callback.
 */
abstract class LayoutOnlyContentPresenter<V : Any> : ContentLoaderContract.ContentLoaderPresenter {
    protected var view: V? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null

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
