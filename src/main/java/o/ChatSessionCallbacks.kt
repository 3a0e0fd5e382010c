package o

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
}
