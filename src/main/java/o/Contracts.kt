/*
 * Declares two view contracts. MessageView is a screen that shows messages, errors and loading and
 * navigates to ScreenTarget values. ChallengeView is itself a ScreenTarget; it receives a
 * MessageView through attachView and has start, stop and reload.
 */
package o

interface Contracts {

    interface MessageView : BaseContract.View {

        fun setupViews()

        fun closeScreen()

        fun navigateTo(target: ScreenTarget)

        fun stubCallback()

        fun onContinue()

        fun navigateWithArgs(target: ScreenTarget, vararg args: String)

        fun clearError()

        fun showMessage(message: String)

        fun showError(exception: Throwable)

        fun showLoading()

        fun hideLoading()

        fun showUnknownError()

        fun isViewActive(): Boolean

    }

    interface ChallengeView : BaseContract.View, ScreenTarget {

        fun reload()

        fun start()

        fun stop()

        fun attachView(callback: Contracts.MessageView)

        fun detachView()

    }
}
