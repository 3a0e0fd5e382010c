package o

import common.BaseContract

/**
 * Callbacks that report the lifecycle of one chat session.
 */
interface ChatSessionCallbacks {
    interface Callback : BaseContract.View {
        fun onSessionStarted()

        fun onSessionCompleted()

        fun onSessionInterrupted()

        /**
         * Identifies the session these callbacks belong to.
         */
        fun getSessionId(): String
    }

    /**
     * A P2P send form that can attach a gift picked in the gift browser.
     */
    interface GiftPickerView {
        fun showGiftButton()

        fun hideGiftButton()

        fun openGiftBrowser()

        /** The id of the attached gift, or null when no gift is attached. */
        fun selectedGiftId(): String?
    }
}
