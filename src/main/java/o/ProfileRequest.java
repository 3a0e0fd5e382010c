/*
 * Gson request body with a phone number and a language under the keys phoneNumber and language.
 * The no-argument constructor leaves both fields null.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class ProfileRequest {
   @SerializedName("phoneNumber")
   private String phoneNumber;
   @SerializedName("language")
   private String language;

   public ProfileRequest() {
   }

   public ProfileRequest(String phoneNumber, String language) {
      this.phoneNumber = phoneNumber;
      this.language = language;
   }
}
