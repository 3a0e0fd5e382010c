/*
 * Gson request body carrying a one-time password under the JSON key otp.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {
   @SerializedName("otp")
   private String otp;

   public OtpRequest() {
   }

   public OtpRequest(String otp) {
      this.otp = otp;
   }
}
