package o

import androidx.lifecycle.LifecycleOwner

/**
 * A page's view and the presenter bound to it (the payment-type pages, ServiceState).
 */
interface BaseContract {

    interface BaseView {
        /** The lifecycle the presenter observes the view by. */
        val lifecycleOwner: LifecycleOwner

        /** The analytics path of the page. */
        val screenPath: String

        fun onLoadingChanged(show: Boolean)
    }

    /** A screen's presenter as the contracts name it (o.ContactsApi, o.CustomerDataContract, o.ToggleContract); no members named. */
    interface Presenter

    /** A screen's view as the contracts name it (o.ContactsApi, o.Contracts, o.ToggleContract); no members named. */
    interface View

    /** A part of a screen (o.MediaListContract); no members named. */
    interface Component

    /** A screen as the contracts name it (o.ScreenContract); no members named. */
    interface Screen

    /** A screen's navigation as the contracts name it (o.BrowserView); no members named. */
    interface Navigation

    /**
     * Follows its view's lifecycle, from attach to onDestroyView.
     */
    interface BasePresenter<V : BaseView> {
        fun attach(view: V)
        fun onStart()
        fun onResume()
        fun onPause()
        fun onStop()
        fun onDestroyView()
    }
}
