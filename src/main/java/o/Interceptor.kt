/*
 * Declares a single-method interceptor that receives a Chain giving the call, request and
 * connection, and uses proceed to pass a request on for a Response.
 */
package o

import java.io.IOException

fun interface Interceptor {
    @Throws(IOException::class, CloneNotSupportedException::class)
    fun intercept(chain: Chain): Response

    companion object

    interface Chain {
        fun call(): Call

        fun request(): Request?

        fun connection(): Connection

        @Throws(IOException::class)
        fun proceed(request: Request): Response
    }
}
