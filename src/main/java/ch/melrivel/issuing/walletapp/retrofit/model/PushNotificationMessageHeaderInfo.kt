/*
 * Holds an optional notification UUID, null when absent; Moshi generates its JSON adapter.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
public data class PushNotificationMessageHeaderInfo(
    @Json(name = "notificationUuid")
    public val notificationUuid: UUID? = null,
)
