/*
 * Extends the order overview entry with detail data: an account number, two names, the detail
 * entries and coupons, links and a pending-until date. Gson maps each field by its @SerializedName
 * key, which here matches the field name. equals, hashCode and toString each combine these fields
 * with the superclass result, so inherited fields take part in all three.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

public class OrderDetailResponse extends OrderOverviewEntryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("iban")
    public String iban = null;

    @SerializedName("p2pSenderName")
    public Name p2pSenderName = null;

    @SerializedName("p2pReceiverName")
    public Name p2pReceiverName = null;

    /**
     * Left null when the key is absent; for equals, a null list and an empty list are not equal.
     */
    @SerializedName("entries")
    public List<OrderDetailResponseOrderDetailEntry> entries = null;

    /**
     * Compared element by element in order, using OrderDetailCoupon.equals, so the same coupons in
     * a different order make two responses unequal.
     */
    @SerializedName("coupons")
    public List<OrderDetailCoupon> coupons = null;

    @SerializedName("orderDetailsUrl")
    public String orderDetailsUrl = null;

    /**
     * Date only, with no time of day or zone, so two responses differing just in the time of the
     * pending deadline cannot be told apart here.
     */
    @SerializedName("statusPendingUntilDate")
    public LocalDate statusPendingUntilDate = null;

    @SerializedName("bnplPurchaseLink")
    public String bnplPurchaseLink = null;

    @SerializedName("bnplUofActivationLink")
    public String bnplUofActivationLink = null;


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Strict class check: an OrderDetailResponse is never equal to a bare
        // OrderOverviewEntryResponse, even when all shared fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderDetailResponse orderDetailResponse = (OrderDetailResponse) o;
        // The detail fields are compared first and super.equals(o) last, so the inherited
        // comparison runs only when every detail field already matches.
        return Objects.equals(this.iban, orderDetailResponse.iban) && Objects.equals(this.p2pSenderName, orderDetailResponse.p2pSenderName) && Objects.equals(this.p2pReceiverName, orderDetailResponse.p2pReceiverName) && Objects.equals(this.entries, orderDetailResponse.entries) && Objects.equals(this.coupons, orderDetailResponse.coupons) && Objects.equals(this.orderDetailsUrl, orderDetailResponse.orderDetailsUrl) && Objects.equals(this.statusPendingUntilDate, orderDetailResponse.statusPendingUntilDate) && Objects.equals(this.bnplPurchaseLink, orderDetailResponse.bnplPurchaseLink) && Objects.equals(this.bnplUofActivationLink, orderDetailResponse.bnplUofActivationLink) && super.equals(o);
    }

    @Override
    public int hashCode() {
        // super.hashCode() is one more input to the hash, matching the super.equals term so that
        // equal responses still produce equal hashes.
        return Objects.hash(iban, p2pSenderName, p2pReceiverName, entries, coupons, orderDetailsUrl, statusPendingUntilDate, bnplPurchaseLink, bnplUofActivationLink, super.hashCode());
    }


    @Override
    public String toString() {

        String sb = "class OrderDetailResponse {\n" +
                "    " + toIndentedString(super.toString()) + "\n" +
                "    iban: " + toIndentedString(iban) + "\n" +
                "    p2pSenderName: " + toIndentedString(p2pSenderName) + "\n" +
                "    p2pReceiverName: " + toIndentedString(p2pReceiverName) + "\n" +
                "    entries: " + toIndentedString(entries) + "\n" +
                "    coupons: " + toIndentedString(coupons) + "\n" +
                "    orderDetailsUrl: " + toIndentedString(orderDetailsUrl) + "\n" +
                "    statusPendingUntilDate: " + toIndentedString(statusPendingUntilDate) + "\n" +
                "    bnplPurchaseLink: " + toIndentedString(bnplPurchaseLink) + "\n" +
                "    bnplUofActivationLink: " + toIndentedString(bnplUofActivationLink) + "\n" +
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
        return o.toString().replace("\n", "\n    ");
    }

}
