/*
 * Contracts for conditions of use: a callback that returns a listener or reports an error, and a
 * top-level destination with link handling.
 */
package o

interface ConditionsOfUse {
    interface Callback {
        fun onResult(listener: Listener)

        fun onError()
    }

    interface Listener : Destination {
        public override fun route(): String = "/conditionsOfUse"

        public override fun isTopLevel(): Boolean = true

        fun onLinkClicked(url: String)
    }
}
