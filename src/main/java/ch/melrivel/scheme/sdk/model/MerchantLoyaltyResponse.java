package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Response model for one merchant loyalty program, filled from JSON by Gson. Boolean and colour
 * fields start with defaults; other fields stay null when the key is absent. Gson builds instances
 * through the implicit no-arg constructor, so these initial values hold for absent keys, while an
 * explicit JSON null overwrites them with null.
 */
public class MerchantLoyaltyResponse implements Serializable {
  /**
   * Changing this value makes instances serialized with the previous value fail to deserialize
   * with an InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Brand name of the loyalty program
   */
  @SerializedName("programTitle")
  public String programTitle = null;
  /**
   * Description of the loyalty program
   */
  @SerializedName("programDescription")
  public String programDescription = null;
  /**
   * If true, the app should skip the presentation screen of a new loyalty card
   */
  @SerializedName("skipProgramPresentationScreen")
  public Boolean skipProgramPresentationScreen = false;
  /**
   * Identifier of the loyalty program logo
   */
  @SerializedName("programLogoUuid")
  public UUID programLogoUuid = null;
  /**
   * URL to more information of the loyalty program
   */
  @SerializedName("programInfoUrl")
  public String programInfoUrl = null;
  /**
   * Label of the URL to more information of the loyalty program
   */
  @SerializedName("programInfoUrlLabel")
  public String programInfoUrlLabel = null;
  /**
   * The JSON key comes from the annotation, so renaming the field does not change the wire format.
   * Changing the annotation string does.
   */
  @SerializedName("programPinUrl")
  public String programPinUrl = null;
  /**
   * If true, the loyalty card is displayed on the payment screen
   */
  @SerializedName("showOnPaymentScreen")
  public Boolean showOnPaymentScreen = true;
  /**
   * Color of the loyalty program
   */
  @SerializedName("programColor")
  public String programColor = "#FFFFFF";
  /**
   * Theme of the title of the loyalty program
   */
  @SerializedName("programTitleTheme")
  public LoyaltyProgramTitleTheme programTitleTheme = null;
  /**
   * Type of the loyalty program
   */
  @SerializedName("programType")
  public LoyaltyProgramType programType = null;
  /**
   * Barcode type of the loyalty program
   */
  @SerializedName("programBarcodeType")
  public LoyaltyProgramBarcodeType programBarcodeType = null;
  /**
   * Number of the loyalty program the user has added
   */
  @SerializedName("programNumber")
  public String programNumber = null;
  /**
   * Status of the loyalty program the user has added
   */
  @SerializedName("status")
  public LoyaltySubscriptionStatus status = null;
  /**
   * Boxed Integer, so null means the key was absent or null. Unboxing it without a check throws a
   * NullPointerException.
   */
  @SerializedName("programNumberSize")
  public Integer programNumberSize = null;
  /**
   * Deserialized from a UUID string. A malformed value makes Gson fail on the whole response, not
   * just this field.
   */
  @SerializedName("programUuid")
  public UUID programUuid = null;
  /**
   * Date of the loyalty program's validity
   */
  @SerializedName("programValidThru")
  public String programValidThru = null;
  /**
   * Title of add a new program screen
   */
  @SerializedName("addLoyaltyTitle")
  public String addLoyaltyTitle = null;
  /**
   * Text of add a new program screen
   */
  @SerializedName("addLoyaltyText")
  public String addLoyaltyText = null;
  /**
   * Input text label of add a new program screen
   */
  @SerializedName("addLoyaltyInputLabel")
  public String addLoyaltyInputLabel = null;
  /**
   * Credential label of add a new program screen
   */
  @SerializedName("addLoyaltyCredentialLabel")
  public String addLoyaltyCredentialLabel = null;
  /**
   * Button label of add a new program screen
   */
  @SerializedName("addLoyaltyButtonLabel")
  public String addLoyaltyButtonLabel = null;
  /**
   * Credential type for a merchant’s loyalty program.
   */
  @SerializedName("credentialType")
  public LoyaltyCredentialType credentialType = null;
  /**
   * Minimum client category for the loyalty program.
   */
  @SerializedName("loyaltyMinCategory")
  private ClientCategory loyaltyMinCategory = null;
  /**
   * Minimum number of program digits (length) accepted.
   */
  @SerializedName("credentialSizeMin")
  public Integer credentialSizeMin = null;
  /**
   * Maximum number of program digits (length) accepted.
   */
  @SerializedName("credentialSizeMax")
  public Integer credentialSizeMax = null;
  /**
   * Text shown when adding a loyalty card fails.
   */
  @SerializedName("addFailedText")
  private String addFailedText = null;
  /**
   * Private, with no accessor in this class. Gson still fills it by reflection, and equals,
   * hashCode and toString include it.
   */
  @SerializedName("lockedText")
  private String lockedText = null;
  /**
   * Boxed Long. Null is distinct from zero retries and must be checked before unboxing.
   */
  @SerializedName("activationRetries")
  private Long activationRetries = null;

  /**
   * Value equality over all 29 fields. The getClass check means a subclass instance is never equal
   * to this class. Any field added here must also be added to hashCode, or equal objects could
   * hash differently.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Covers null and foreign types before the cast below, so the cast cannot throw
    // ClassCastException.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MerchantLoyaltyResponse merchantLoyalty = (MerchantLoyaltyResponse) o;
    return Objects.equals(this.programTitle, merchantLoyalty.programTitle) &&
        Objects.equals(this.programDescription, merchantLoyalty.programDescription) &&
        Objects.equals(this.skipProgramPresentationScreen, merchantLoyalty.skipProgramPresentationScreen) &&
        Objects.equals(this.programLogoUuid, merchantLoyalty.programLogoUuid) &&
        Objects.equals(this.programInfoUrl, merchantLoyalty.programInfoUrl) &&
        Objects.equals(this.programInfoUrlLabel, merchantLoyalty.programInfoUrlLabel) &&
        Objects.equals(this.programPinUrl, merchantLoyalty.programPinUrl) &&
        Objects.equals(this.showOnPaymentScreen, merchantLoyalty.showOnPaymentScreen) &&
        Objects.equals(this.programColor, merchantLoyalty.programColor) &&
        Objects.equals(this.programTitleTheme, merchantLoyalty.programTitleTheme) &&
        Objects.equals(this.programType, merchantLoyalty.programType) &&
        Objects.equals(this.programBarcodeType, merchantLoyalty.programBarcodeType) &&
        Objects.equals(this.programNumber, merchantLoyalty.programNumber) &&
        Objects.equals(this.status, merchantLoyalty.status) &&
        Objects.equals(this.programNumberSize, merchantLoyalty.programNumberSize) &&
        Objects.equals(this.programUuid, merchantLoyalty.programUuid) &&
        Objects.equals(this.programValidThru, merchantLoyalty.programValidThru) &&
        Objects.equals(this.addLoyaltyTitle, merchantLoyalty.addLoyaltyTitle) &&
        Objects.equals(this.addLoyaltyText, merchantLoyalty.addLoyaltyText) &&
        Objects.equals(this.addLoyaltyInputLabel, merchantLoyalty.addLoyaltyInputLabel) &&
        Objects.equals(this.addLoyaltyCredentialLabel, merchantLoyalty.addLoyaltyCredentialLabel) &&
        Objects.equals(this.addLoyaltyButtonLabel, merchantLoyalty.addLoyaltyButtonLabel) &&
        Objects.equals(this.credentialType, merchantLoyalty.credentialType) &&
        Objects.equals(this.loyaltyMinCategory, merchantLoyalty.loyaltyMinCategory) &&
        Objects.equals(this.credentialSizeMin, merchantLoyalty.credentialSizeMin) &&
        Objects.equals(this.credentialSizeMax, merchantLoyalty.credentialSizeMax) &&
        Objects.equals(this.addFailedText, merchantLoyalty.addFailedText) &&
        Objects.equals(this.lockedText, merchantLoyalty.lockedText) &&
        Objects.equals(this.activationRetries, merchantLoyalty.activationRetries);
  }

  @Override
  public int hashCode() {
    // Uses exactly the same fields as equals. Keep both lists in sync. Null fields are allowed and
    // hash as 0 inside Objects.hash.
    return Objects.hash(programTitle, programDescription, skipProgramPresentationScreen, programLogoUuid, programInfoUrl, programInfoUrlLabel, programPinUrl, showOnPaymentScreen, programColor, programTitleTheme, programType, programBarcodeType, programNumber, status, programNumberSize, programUuid, programValidThru, addLoyaltyTitle, addLoyaltyText, addLoyaltyInputLabel, addLoyaltyCredentialLabel, addLoyaltyButtonLabel, credentialType, loyaltyMinCategory, credentialSizeMin, credentialSizeMax, addFailedText, lockedText, activationRetries);
  }

  /**
   * Multi-line dump with one field per line. Nested values are indented through toIndentedString,
   * so nested models keep their structure readable.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MerchantLoyaltyResponse {\n");
    sb.append("    programTitle: ").append(toIndentedString(programTitle)).append("\n");
    sb.append("    programDescription: ").append(toIndentedString(programDescription)).append("\n");
    sb.append("    skipProgramPresentationScreen: ").append(toIndentedString(skipProgramPresentationScreen)).append("\n");
    sb.append("    programLogoUuid: ").append(toIndentedString(programLogoUuid)).append("\n");
    sb.append("    programInfoUrl: ").append(toIndentedString(programInfoUrl)).append("\n");
    sb.append("    programInfoUrlLabel: ").append(toIndentedString(programInfoUrlLabel)).append("\n");
    sb.append("    programPinUrl: ").append(toIndentedString(programPinUrl)).append("\n");
    sb.append("    showOnPaymentScreen: ").append(toIndentedString(showOnPaymentScreen)).append("\n");
    sb.append("    programColor: ").append(toIndentedString(programColor)).append("\n");
    sb.append("    programTitleTheme: ").append(toIndentedString(programTitleTheme)).append("\n");
    sb.append("    programType: ").append(toIndentedString(programType)).append("\n");
    sb.append("    programBarcodeType: ").append(toIndentedString(programBarcodeType)).append("\n");
    sb.append("    programNumber: ").append(toIndentedString(programNumber)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    programNumberSize: ").append(toIndentedString(programNumberSize)).append("\n");
    sb.append("    programUuid: ").append(toIndentedString(programUuid)).append("\n");
    sb.append("    programValidThru: ").append(toIndentedString(programValidThru)).append("\n");
    sb.append("    addLoyaltyTitle: ").append(toIndentedString(addLoyaltyTitle)).append("\n");
    sb.append("    addLoyaltyText: ").append(toIndentedString(addLoyaltyText)).append("\n");
    sb.append("    addLoyaltyInputLabel: ").append(toIndentedString(addLoyaltyInputLabel)).append("\n");
    sb.append("    addLoyaltyCredentialLabel: ").append(toIndentedString(addLoyaltyCredentialLabel)).append("\n");
    sb.append("    addLoyaltyButtonLabel: ").append(toIndentedString(addLoyaltyButtonLabel)).append("\n");
    sb.append("    credentialType: ").append(toIndentedString(credentialType)).append("\n");
    sb.append("    loyaltyMinCategory: ").append(toIndentedString(loyaltyMinCategory)).append("\n");
    sb.append("    credentialSizeMin: ").append(toIndentedString(credentialSizeMin)).append("\n");
    sb.append("    credentialSizeMax: ").append(toIndentedString(credentialSizeMax)).append("\n");
    sb.append("    addFailedText: ").append(toIndentedString(addFailedText)).append("\n");
    sb.append("    lockedText: ").append(toIndentedString(lockedText)).append("\n");
    sb.append("    activationRetries: ").append(toIndentedString(activationRetries)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the literal "null" instead of throwing on absent fields.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of a nested value. For example, "a\nb" becomes "a\n    b", which
    // lines up with the four-space field prefix used above.
    return o.toString().replace("\n", "\n    ");
  }

}
