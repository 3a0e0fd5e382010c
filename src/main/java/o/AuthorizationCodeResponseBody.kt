/*
 * Gson-mapped response body holding the token read from the JSON field jwt_token.
 */
package o

import com.google.gson.annotations.SerializedName

data class AuthorizationCodeResponseBody(
    @SerializedName("jwt_token")
    var token: String
)
