package common

/**
 * What a screen tells its base about itself: the path it is tracked under and the flow it belongs
 * to. BaseActivity answers for a screen that says nothing: no path, neither flow.
 */
interface ScreenFlow {
    val screenName: String?

    val isOnboardingFlow: Boolean

    fun isPaymentFlow(): Boolean
}
