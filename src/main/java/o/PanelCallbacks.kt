package o

interface PanelCallbacks {

    /**
     * Implementers supply both no-argument methods besides the inherited ones.
     */
    interface MessageChannelListener : PanelMenuCallbacks.ResultListener {
        fun onResult()

        fun onValidationResult()
    }

    /**
     * Adds no members of its own.
     */
    interface ResultCallback : PanelMenuCallbacks.Callback {
    }
}
