package common

/**
 * What the registration's presenter reports to the step on screen (RegistrationFragment): a step
 * done, or why it failed.
 */
interface RegistrationView {
    fun onStepCompleted()

    fun onNetworkError()

    fun onTechnicalError()

    fun onError(newMessage: Int)

    fun onErrorDialog(relationList: Int)

    fun onBlocked()

    fun onRegistrationTimeout()

    fun onMaintenance()
}
