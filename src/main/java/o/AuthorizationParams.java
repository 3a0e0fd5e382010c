/*
 * Gson data holder; both fields serialize under their own names.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class AuthorizationParams {
    @SerializedName("codeChallenge")
    public String codeChallenge;
    @SerializedName("state")
    public String state;
}
