package o

object PoCodesRoute : Function1<RouteResponse<Any>, Unit> {
    override fun invoke(response: RouteResponse<Any>) = response.run {
        url = "/smartphone/service/v1/refdata/poCodes?poCode=8000"
        statusCode = 200
    }
}
