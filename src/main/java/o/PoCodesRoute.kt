/*
 * Sets the poCodes path with query poCode=8000 and status 200, leaving body unset.
 */
package o

object PoCodesRoute : Function1<Response<Any>, Unit> {
    override fun invoke(response: Response<Any>) = response.run {
        requestPath = "/smartphone/service/v1/refdata/poCodes?poCode=8000"
        responseCode = 200
    }
}
