/*
 * A Gson request body with a single field serialized under the key accessToken.
 */
package app

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthRegisterRequestBody(
    @SerializedName("accessToken")
    private val accessToken: String
)
