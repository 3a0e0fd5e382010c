/*
 * Models one order overview page with required entries and server update time, plus optional
 * groups and pageToken defaulting to null; JSON key "entries" maps to propertyEntries.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class OrderOverviewResponseInfo(
        @Json(name = "entries")
        val propertyEntries: List<OrderOverviewEntryResponseInfo>,
        @Json(name = "serverUpdateTime")
        val serverUpdateTime: OffsetDateTime,
        @Json(name = "groups")
        val groups: List<OrderOverviewGroupResponseInfo>? = null,
        @Json(name = "pageToken")
        val pageToken: String? = null
)
