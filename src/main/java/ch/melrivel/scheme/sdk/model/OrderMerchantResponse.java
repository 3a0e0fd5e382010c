/*
 * Carries merchant and acquirer data for an order: names, a UUID, category and country codes, two
 * transaction references and two Joda timestamps. Gson fills the private fields by their
 * @SerializedName keys. equals and hashCode cover all nine fields and toString prints them one per
 * line. The class extends only Object, so unlike OrderDetailResponse its equality depends on these
 * fields alone.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

public class OrderMerchantResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("merchantBranchName")
    private String merchantBranchName = null;

    @SerializedName("merchantName")
    private String merchantName = null;

    /**
     * UUID equality compares the 128-bit value, so two separately parsed copies of the same UUID
     * text are equal.
     */
    @SerializedName("merchantUuid")
    private UUID merchantUuid = null;

    @SerializedName("merchantCategoryCode")
    private String merchantCategoryCode = null;

    @SerializedName("merchantCountryCode")
    private String merchantCountryCode = null;

    @SerializedName("merchantTransactionReference")
    private String merchantTransactionReference = null;

    /**
     * Joda DateTime: equality also compares zone and chronology, so the same deadline expressed in
     * two zones makes two responses unequal.
     */
    @SerializedName("merchantConfirmationValidUntil")
    private DateTime merchantConfirmationValidUntil = null;

    @SerializedName("acquirerTransactionReference")
    private String acquirerTransactionReference = null;

    /**
     * Second timestamp, compared with the same zone-sensitive DateTime rule as the confirmation
     * deadline.
     */
    @SerializedName("ctlCreTs")
    private DateTime ctlCreTs = null;


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Strict class test: a subclass instance never equals this class, which keeps equals
            // symmetric.
            return false;
        }
        OrderMerchantResponse orderMerchantResponse = (OrderMerchantResponse) o;
        // Stops at the first differing field; the order of the terms changes only how much work a
        // mismatch costs, never the result.
        return Objects.equals(this.merchantBranchName, orderMerchantResponse.merchantBranchName) && Objects.equals(this.merchantName, orderMerchantResponse.merchantName) && Objects.equals(this.merchantUuid, orderMerchantResponse.merchantUuid) && Objects.equals(this.merchantCategoryCode, orderMerchantResponse.merchantCategoryCode) && Objects.equals(this.merchantCountryCode, orderMerchantResponse.merchantCountryCode) && Objects.equals(this.merchantTransactionReference, orderMerchantResponse.merchantTransactionReference) && Objects.equals(this.merchantConfirmationValidUntil, orderMerchantResponse.merchantConfirmationValidUntil) && Objects.equals(this.acquirerTransactionReference, orderMerchantResponse.acquirerTransactionReference) && Objects.equals(this.ctlCreTs, orderMerchantResponse.ctlCreTs);
    }

    @Override
    public int hashCode() {
        // Must list exactly the fields compared in equals; a field present in one list but not the
        // other would break the rule that equal objects hash alike.
        return Objects.hash(merchantBranchName, merchantName, merchantUuid, merchantCategoryCode, merchantCountryCode, merchantTransactionReference, merchantConfirmationValidUntil, acquirerTransactionReference, ctlCreTs);
    }


    @Override
    public String toString() {

        // A field added to the class must also be added here, or it will not show in log output.
        String sb = "class OrderMerchantResponse {\n" +
                "    merchantBranchName: " + toIndentedString(merchantBranchName) + "\n" +
                "    merchantName: " + toIndentedString(merchantName) + "\n" +
                "    merchantUuid: " + toIndentedString(merchantUuid) + "\n" +
                "    merchantCategoryCode: " + toIndentedString(merchantCategoryCode) + "\n" +
                "    merchantCountryCode: " + toIndentedString(merchantCountryCode) + "\n" +
                "    merchantTransactionReference: " + toIndentedString(merchantTransactionReference) + "\n" +
                "    merchantConfirmationValidUntil: " + toIndentedString(merchantConfirmationValidUntil) + "\n" +
                "    acquirerTransactionReference: " + toIndentedString(acquirerTransactionReference) + "\n" +
                "    ctlCreTs: " + toIndentedString(ctlCreTs) + "\n" +
                "}";
        return sb;
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested output: a value printing "p\nq" becomes "p\n    q"; a null field prints
        // as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}
