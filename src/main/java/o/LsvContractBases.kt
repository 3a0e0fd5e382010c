package o

import androidx.lifecycle.LifecycleOwner

/** The base view and presenter contracts the LSV screen's contract (o.LsvViewContracts) extends; nothing calls on them. */
interface BaseContracts {
    interface View

    interface Presenter
}

/** The loading view contract o.LsvViewContracts.View extends; nothing calls on it. */
interface LoadingContracts {
    interface View
}

/** A view with a lifecycle, as o.LsvViewContracts.View is one. */
interface LifecycleView : LifecycleOwner
