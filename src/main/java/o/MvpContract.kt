package o

import core.ContentLoaderContract

/**
 * The presenter that a content-loading screen hands its base fragment: the loader presenter of
 * core.ContentLoaderContract under the name these screens use.
 */
interface MvpContract {
    interface MvpPresenter : ContentLoaderContract.ContentLoaderPresenter
}
