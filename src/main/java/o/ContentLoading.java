package o;

import common.BaseContract;

/**
 * The content sources of the content-loader screens.
 */
public interface ContentLoading {

    /** The conditions step's presenter as the content loader of its screen. */
    interface ConditionsSource extends BaseContract.BasePresenter {
    }
}
