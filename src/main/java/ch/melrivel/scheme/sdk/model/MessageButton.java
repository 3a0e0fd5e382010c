package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Button which can be shown within a SAS message
 */
public class MessageButton implements Serializable {
  /**
   * Changing this value breaks reading instances serialized with the old value.
   */
  private static final long serialVersionUID = 1L;

  /**
   * text of the button
   */
  @SerializedName("text")
  private String text = null;
  /**
   * The deeplink the app should open when the user clicks on the button.
   */
  @SerializedName("link")
  private String link = null;

  /**
   * Two buttons are equal when both text and link match, with null equal to null. A subclass is
   * never equal because of the getClass check.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MessageButton messageButton = (MessageButton) o;
    return Objects.equals(this.text, messageButton.text) &&
        Objects.equals(this.link, messageButton.link);
  }

  @Override
  public int hashCode() {
    // Same two fields as equals. Update both together.
    return Objects.hash(text, link);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageButton {\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    link: ").append(toIndentedString(link)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Absent values print as "null" rather than throwing.
    if (o == null) {
      return "null";
    }
    // Example: "x\ny" becomes "x\n    y", so nested lines align under this object's fields.
    return o.toString().replace("\n", "\n    ");
  }

}
