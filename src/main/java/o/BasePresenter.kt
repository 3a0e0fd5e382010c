/*
 * Keeps the attached view from onViewCreated until onDestroyView; the remaining lifecycle hooks
 * are empty and open to override.
 */
package o

import o.PresenterContract.PresenterCallback
import o.PresenterContract.ViewCallback

abstract class BasePresenter<V : ViewCallback>(
    val router: Router,
    navigator: Navigator
) : PresenterCallback<V> {

    /**
     * Null before onViewCreated and after onDestroyView, so every use needs a null check.
     */
    var view: V? = null

    override fun onViewCreated(view: V) {
        AppLog.debug("UI", "BasePaymentTypePresenter onViewCreated()")
        this.view = view
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Final, so no subclass can skip clearing the view reference.
     */
    final override fun onDestroyView() {
        AppLog.debug("UI", "BasePaymentTypePresenter onDestroyView()")
        this.view = null
    }

    override fun onDetach() {
    }
}
