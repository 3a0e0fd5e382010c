package o;

import core.ContentLoaderContract;

/**
 * The presenters of the content-loading screens.
 */
public interface BasePresenters {

    interface Presenter extends ContentLoaderContract.ContentLoaderPresenter {
    }
}
