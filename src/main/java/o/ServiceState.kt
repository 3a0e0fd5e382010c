/*
 * Contract between a presenter and a view for a screen that shows location-service status. The
 * presenter offers start, stop, retry, cancel, refresh, settings and permission-result actions.
 * The view offers loading, error, status, permission, message and close operations the presenter
 * can call.
 */
package o

import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus

interface ServiceState : BaseContract {

    interface Presenter : BaseContract.BasePresenter<ServiceState.View> {
        fun start()

        fun stop()

        fun retry()

        fun cancel()

        fun onLocationPermissionResult(granted: Boolean)

        fun openSettings()

        fun refresh()
    }

    interface View : BaseContract.BaseView {
        fun showLoading()

        fun showError(code: Int)

        fun showLocationServiceStatus(status: LocationServiceStatus)

        fun hideLoading()

        fun requestLocationPermission()

        fun openLocationSettings()

        fun showMessage(code: Int)

        fun isLocationPermissionGranted(): Boolean

        fun close()

        fun showSuccess()
    }

}
