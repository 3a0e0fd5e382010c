/*
 * Gson body with one public field, serialized under the key devicePassword.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {
   @SerializedName("devicePassword")
   public String devicePassword;
}
