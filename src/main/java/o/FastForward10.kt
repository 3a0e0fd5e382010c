/*
 * A function object that casts its argument to Response<LoadingOptionsResponse> and fills it with
 * a fixed reply: the loading-options request path, HTTP 200, and a body that allows e-voucher
 * loading.
 */
package o

import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse

import java.net.HttpURLConnection

import kotlin.jvm.internal.Lambda

object FastForward10 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        with(p1 as Response<LoadingOptionsResponse>) {
            requestPath = "/smartphone/service/v8/privateCustomers/loadingOptions"
            responseCode = HttpURLConnection.HTTP_OK
            body =
                LoadingOptionsResponse().apply {
                    this.canLoadEvoucher = true
                }
        }

        return Unit
    }
}
