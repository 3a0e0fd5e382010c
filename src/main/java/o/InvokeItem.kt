/*
 * Closed set of invocation states: four stateless singletons, plus three variants carrying an
 * optional message or a throwable.
 */
package o

sealed class InvokeItem {
    object Ready : InvokeItem()
    object Loading : InvokeItem()
    object Success : InvokeItem()
    object Cancelled : InvokeItem()
    class MessageItem @JvmOverloads constructor(val message: String? = null) : InvokeItem()
    class ThrowableItem(val throwable: Throwable) : InvokeItem()
    class ErrorItem(val throwable: Throwable) : InvokeItem()
}
