/*
 * Holds the three device fields sent for a PIN reset, and Gson maps each public field to the JSON
 * key of the same name. equals and hashCode both use all three fields, and toString prints each
 * field on its own indented line.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

public class PINResetRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("deviceUuid")
  public UUID deviceUuid = null;

  @SerializedName("deviceId")
  public String deviceId = null;

  @SerializedName("devicePassword")
  public String devicePassword = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance is never equal
    // to a plain PINResetRequest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PINResetRequest pINResetRequest = (PINResetRequest) o;
    return Objects.equals(this.deviceUuid, pINResetRequest.deviceUuid) &&
        Objects.equals(this.deviceId, pINResetRequest.deviceId) &&
        Objects.equals(this.devicePassword, pINResetRequest.devicePassword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceUuid, deviceId, devicePassword);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PINResetRequest {\n");
    
    // Each newline inside a value is replaced by a newline plus four spaces, so a multi-line value
    // stays indented under its key.
    sb.append("    deviceUuid: ").append(deviceUuid == null ? "null" : deviceUuid.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    deviceId: ").append(deviceId == null ? "null" : deviceId.toString().replace("\n", "\n    ")).append("\n");
    sb.append("    devicePassword: ").append(devicePassword == null ? "null" : devicePassword.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
