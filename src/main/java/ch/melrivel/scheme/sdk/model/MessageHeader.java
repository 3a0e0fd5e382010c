package ch.melrivel.scheme.sdk.model;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Header of a SAS message
 */
public class MessageHeader implements Serializable {
  /**
   * Changing this value breaks reading instances serialized with the old value.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Unique identifier for every notification.
   */
  public UUID notificationUuid = null;

  /**
   * Headers are equal only when their notificationUuid values match. Two headers with a null UUID
   * are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageHeader messageHeader = (MessageHeader) o;
    return Objects.equals(this.notificationUuid, messageHeader.notificationUuid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(notificationUuid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageHeader {\n");
    sb.append("    notificationUuid: ").append(toIndentedString(notificationUuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Absent UUID prints as "null".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
