package o

/**
 * Handles a push of the scheme backend; answers whether it took the payload.
 */
interface SchemeNotificationHandler {
    fun handle(params: Map<String, String>): Boolean
}
