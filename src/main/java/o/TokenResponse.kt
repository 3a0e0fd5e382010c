package o

import com.google.gson.annotations.SerializedName

/**
 * The token the white-label backend gives for a completed two-factor authorization.
 */
class TokenResponse(
    @SerializedName("token")
    @JvmField val token: String
)
