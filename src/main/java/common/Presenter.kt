package common

/**
 * The registration's presenter, made by the container for each step; it reports to the step
 * only while the step is attached (between onResume and onPause).
 */
interface Presenter {
    fun attachView(view: RegistrationView)

    fun detachView()
}
