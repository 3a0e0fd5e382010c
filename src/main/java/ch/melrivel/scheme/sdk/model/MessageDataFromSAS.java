/*
 * Holds the data fields of a push notification from SAS as a mutable value object, with each
 * public field filled from the JSON key named in its @SerializedName and compared by value. The
 * equals, hashCode and toString methods all walk the same eight fields. A field added to the class
 * must be added to all three, so that equal objects keep hashing alike and the new field shows up
 * in the text form.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.LocalDate;

/**
 * push notification data from SAS
 */
public class MessageDataFromSAS implements Serializable {
  /**
   * Fixed version stamp for Java serialization; changing it makes instances serialized under the
   * old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * unique identifier of a message type
   */
  @SerializedName("messageTypeId")
  public String messageTypeId = null;
  /**
   * type of a message
   */
  @SerializedName("messageType")
  public SASMessageType messageType = null;
  /**
   * status of a message
   */
  @SerializedName("messageStatus")
  public SASMessageStatus messageStatus = null;
  /**
   * identifier of the content of the message
   */
  @SerializedName("contentId")
  public UUID contentId = null;
  /**
   * discount value of the message
   */
  @SerializedName("individualDiscount")
  public BigDecimal individualDiscount = null;
  /**
   * Expiry date of the message
   */
  @SerializedName("messageValidDate")
  public LocalDate messageValidDate = null;
  /**
   * Total amount of collected stamps necessary to be eligible for the next reward
   */
  @SerializedName("stampTotalRequired")
  public Integer stampTotalRequired = null;
  @SerializedName("variablePlaceHolders")
  public VariablePlaceHolders variablePlaceHolders = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // MessageDataFromSAS, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageDataFromSAS pushNotificationDataSas = (MessageDataFromSAS) o;
    // individualDiscount is compared with BigDecimal.equals, which also compares scale: a discount
    // of 5.0 and one of 5.00 make two otherwise identical messages unequal.
    return Objects.equals(this.messageTypeId, pushNotificationDataSas.messageTypeId) &&
        Objects.equals(this.messageType, pushNotificationDataSas.messageType) &&
        Objects.equals(this.messageStatus, pushNotificationDataSas.messageStatus) &&
        Objects.equals(this.contentId, pushNotificationDataSas.contentId) &&
        Objects.equals(this.individualDiscount, pushNotificationDataSas.individualDiscount) &&
        Objects.equals(this.messageValidDate, pushNotificationDataSas.messageValidDate) &&
        Objects.equals(this.stampTotalRequired, pushNotificationDataSas.stampTotalRequired) &&
        Objects.equals(this.variablePlaceHolders, pushNotificationDataSas.variablePlaceHolders);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hashes; a
    // null field adds 0 inside Objects.hash.
    return Objects.hash(messageTypeId, messageType, messageStatus, contentId, individualDiscount, messageValidDate, stampTotalRequired, variablePlaceHolders);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageDataFromSAS {\n");
    sb.append("    messageTypeId: ").append(toIndentedString(messageTypeId)).append("\n");
    sb.append("    messageType: ").append(toIndentedString(messageType)).append("\n");
    sb.append("    messageStatus: ").append(toIndentedString(messageStatus)).append("\n");
    sb.append("    contentId: ").append(toIndentedString(contentId)).append("\n");
    sb.append("    individualDiscount: ").append(toIndentedString(individualDiscount)).append("\n");
    sb.append("    messageValidDate: ").append(toIndentedString(messageValidDate)).append("\n");
    sb.append("    stampTotalRequired: ").append(toIndentedString(stampTotalRequired)).append("\n");
    sb.append("    variablePlaceHolders: ").append(toIndentedString(variablePlaceHolders)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of raising a NullPointerException from
    // toString.
    if (o == null) {
      return "null";
    }
    // Pushes every line break in a nested value's text 4 spaces further in, so a multi-line nested
    // object lines up under its field name: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
