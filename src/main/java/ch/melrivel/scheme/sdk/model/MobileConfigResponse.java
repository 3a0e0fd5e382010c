/*
 * Groups the mobile configuration into three module objects: smart beacon, experiments and QR
 * scanner. The response is compared, hashed and printed by value through those modules' own
 * equals, hashCode and toString. The fields carry no @SerializedName, so under Gson's default
 * naming policy they are read by their Java field names, and renaming a field changes the JSON key
 * it expects.
 */
package ch.melrivel.scheme.sdk.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Mobile configuration payload
 */
public class MobileConfigResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  public SmartBeaconModule smartBeaconModule = null;
  public ExperimentsModule experimentsModule = null;
  /**
   * Configuration of the QR scanner
   */
  public QrScannerModule qrScannerModule = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MobileConfigResponse mobileConfig = (MobileConfigResponse) o;
    // Delegates to each module's equals, so this comparison goes only as deep as those classes
    // compare themselves.
    return Objects.equals(this.smartBeaconModule, mobileConfig.smartBeaconModule) &&
        Objects.equals(this.experimentsModule, mobileConfig.experimentsModule) &&
        Objects.equals(this.qrScannerModule, mobileConfig.qrScannerModule);
  }

  @Override
  public int hashCode() {
    return Objects.hash(smartBeaconModule, experimentsModule, qrScannerModule);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileConfigResponse {\n");
    sb.append("    smartBeaconModule: ").append(toIndentedString(smartBeaconModule)).append("\n");
    sb.append("    experimentsModule: ").append(toIndentedString(experimentsModule)).append("\n");
    sb.append("    qrScannerModule: ").append(toIndentedString(qrScannerModule)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts each new line of a module's multi-line text 4 spaces in, so its fields sit one level
    // under the module name.
    return o.toString().replace("\n", "\n    ");
  }

}
