package o

import com.google.gson.annotations.SerializedName

/**
 * The white-label backend's error body as o.View reads it: the id of the message to show.
 */
class ApiErrorBody(
    @SerializedName("messageId")
    val messageId: String?
)
