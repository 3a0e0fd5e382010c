/*
 * Fills a Response with status 200, an orders query limited to 100 whose since value equals the
 * body's serverUpdateTime, and an overview with no entries.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderOverviewResponse

object OrderOverviewStub : (Response<OrderOverviewResponse>) -> Unit {

    override operator fun invoke(title: Response<OrderOverviewResponse>) {
        title.responseCode = 200
        title.requestPath = "smartphone/service/v22/orders?since=2019-12-13T09%3A12%3A50Z&limit=100"
        title.body = OrderOverviewResponse().also {  
          it.entries = emptyList()
          it.serverUpdateTime = ValueParser.parseTimestamp("2019-12-13T09:12:50Z")
          it.pageToken = ""
        }
    }
}
