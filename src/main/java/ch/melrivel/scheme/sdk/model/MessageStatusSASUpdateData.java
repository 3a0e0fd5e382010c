/*
 * Carries the payload that updates a SAS message's status: the message id, the message type id,
 * the screen where the message was shown, and the status action, each mapped to a JSON key by
 * @SerializedName. All four fields start as null and stay null until set. Equality, hashing and
 * the text form all cover exactly these four fields.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Payload to update the message status
 */
public class MessageStatusSASUpdateData implements Serializable {
  /**
   * Fixed version stamp for Java serialization; it should change only when the stored form stops
   * being compatible, since a mismatch makes deserialization fail.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Unique identifier of a message.
   */
  @SerializedName("messageId")
  public String messageId = null;
  /**
   * unique identifier of a message type.
   */
  @SerializedName("messageTypeId")
  public String messageTypeId = null;
  @SerializedName("screen")
  public SASMessagePlayoutScreen screen = null;
  @SerializedName("status")
  public SASMessageStatusAction status = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageStatusSASUpdateData messageStatusSasUpdateData = (MessageStatusSASUpdateData) o;
    // Two payloads are equal only when all four fields match, with two nulls counting as a match.
    return Objects.equals(this.messageId, messageStatusSasUpdateData.messageId) &&
        Objects.equals(this.messageTypeId, messageStatusSasUpdateData.messageTypeId) &&
        Objects.equals(this.screen, messageStatusSasUpdateData.screen) &&
        Objects.equals(this.status, messageStatusSasUpdateData.status);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping equal payloads in the same hash
    // bucket.
    return Objects.hash(messageId, messageTypeId, screen, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageStatusSASUpdateData {\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    messageTypeId: ").append(toIndentedString(messageTypeId)).append("\n");
    sb.append("    screen: ").append(toIndentedString(screen)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
    // Indents the continuation lines of a nested value's text by 4 spaces so they nest under the
    // field label.
    return o.toString().replace("\n", "\n    ");
  }

}
