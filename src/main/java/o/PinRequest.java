/*
 * Gson request body carrying a PIN under the JSON key pin.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class PinRequest {
   @SerializedName("pin")
   private String pin;

   public PinRequest() {
   }

   public PinRequest(String pin) {
      this.pin = pin;
   }
}
