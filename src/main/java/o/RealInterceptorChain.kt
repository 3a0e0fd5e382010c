/*
 * Runs interceptors in order by handing each one a copy of the chain advanced by one index, so
 * each proceed call invokes exactly one interceptor. Every copy shares the call, the interceptor
 * list and the timeouts unless copy overrides them, and it may swap the request or the exchange.
 * proceed enforces the chain's rules with check, which throws IllegalStateException when a rule is
 * broken.
 */
package o

import java.io.IOException

/**
 * Interceptor chain positioned at [index] in [interceptors]. When [exchange] is set, the chain
 * serves network interceptors and checks how they call [proceed].
 */
class RealInterceptorChain(
    val call: Call,
    private val interceptors: List<Interceptor>,
    private val index: Int,
    internal val exchange: Exchange?,
    val request: Request,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int
) : Interceptor.Chain {
    /**
     * Counts proceed calls on this instance; each copy starts at zero, so the once-only rule
     * applies per interceptor.
     */
    private var calls: Int = 0

    override fun connection(): Connection? = exchange?.connection

    override fun call(): CallContext = call as CallContext

    override fun request(): Request = request

    @Throws(IOException::class)
    override fun proceed(request: Request): HttpResponse {
        // Calling proceed past the last interceptor fails here, so the final interceptor has to
        // return without calling proceed.
        check(index < interceptors.size)

        calls++

        if (exchange != null) {
            // index - 1 names the interceptor that received this chain and is now calling proceed.
            check(exchange.finder.sameHostAndPort(request.url)) {
                "network interceptor ${interceptors[index - 1]} must retain the same host and port"
            }
            check(calls == 1) {
                "network interceptor ${interceptors[index - 1]} must call proceed() exactly once"
            }
        }

        // Call the next interceptor in the chain.
        val next = copy(index = index + 1, request = request)
        val interceptor = interceptors[index]

        @Suppress("USELESS_ELVIS")
        val interceptedResponse: HttpResponse = interceptor.intercept(next)
            ?: throw NullPointerException("interceptor $interceptor returned null")

        if (exchange != null) {
            // After the interceptor returns, its copy must show exactly one proceed call, unless
            // that interceptor was the last in the list.
            check(index + 1 >= interceptors.size || next.calls == 1) {
                "network interceptor $interceptor must call proceed() exactly once"
            }
        }

        // Every response returned through the chain has to carry a body.
        check(interceptedResponse.body != null) {
            "interceptor $interceptor returned a response with no body"
        }

        return interceptedResponse
    }

    fun copy(
        index: Int = this.index,
        exchange: Exchange? = this.exchange,
        request: Request = this.request,
        connectTimeout: Int = this.connectTimeout,
        readTimeout: Int = this.readTimeout,
        writeTimeout: Int = this.writeTimeout
    ) = RealInterceptorChain(
        call = call,
        interceptors = interceptors,
        index = index,
        exchange = exchange,
        request = request,
        connectTimeout = connectTimeout,
        readTimeout = readTimeout,
        writeTimeout = writeTimeout
    )
}
