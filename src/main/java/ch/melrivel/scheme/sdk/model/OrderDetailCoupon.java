/*
 * Holds one coupon attached to an order as plain public fields, with value equality and a
 * multi-line debug string. equals, hashCode and toString all cover the same nine fields, so any
 * field added later must go into all three to keep equal objects hashing alike and printing fully.
 */
package ch.melrivel.scheme.sdk.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

public class OrderDetailCoupon implements Serializable {
    private static final long serialVersionUID = 1L;

    public UUID messageId = null;

    public String messageTypeId = null;

    public UUID contentId = null;

    /**
     * Compared through BigDecimal.equals, which also compares scale: discounts of 5.0 and 5.00
     * make two coupons unequal.
     */
    public BigDecimal couponDiscount = null;

    public BigDecimal individualDiscount = null;

    public SASMessageType couponType = null;

    /**
     * The three stamp counters are nullable Integers; a null counter is equal only to another
     * null, not to 0.
     */
    public Integer stampTotalRequired = null;

    public Integer stampCurrent = null;

    public Integer stampCollectedInTransaction = null;


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test instead of instanceof means an instance of a subclass is never equal
        // to a plain OrderDetailCoupon, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OrderDetailCoupon orderDetailCoupon = (OrderDetailCoupon) o;
        return Objects.equals(this.messageId, orderDetailCoupon.messageId) && Objects.equals(this.messageTypeId, orderDetailCoupon.messageTypeId) && Objects.equals(this.contentId, orderDetailCoupon.contentId) && Objects.equals(this.couponDiscount, orderDetailCoupon.couponDiscount) && Objects.equals(this.individualDiscount, orderDetailCoupon.individualDiscount) && Objects.equals(this.couponType, orderDetailCoupon.couponType) && Objects.equals(this.stampTotalRequired, orderDetailCoupon.stampTotalRequired) && Objects.equals(this.stampCurrent, orderDetailCoupon.stampCurrent) && Objects.equals(this.stampCollectedInTransaction, orderDetailCoupon.stampCollectedInTransaction);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, each contributing 0, so a coupon with every field unset
        // still hashes without error.
        return Objects.hash(messageId, messageTypeId, contentId, couponDiscount, individualDiscount, couponType, stampTotalRequired, stampCurrent, stampCollectedInTransaction);
    }


    @Override
    public String toString() {

        String sb = "class OrderDetailCoupon {\n" +
                "    messageId: " + toIndentedString(messageId) + "\n" +
                "    messageTypeId: " + toIndentedString(messageTypeId) + "\n" +
                "    contentId: " + toIndentedString(contentId) + "\n" +
                "    couponDiscount: " + toIndentedString(couponDiscount) + "\n" +
                "    individualDiscount: " + toIndentedString(individualDiscount) + "\n" +
                "    couponType: " + toIndentedString(couponType) + "\n" +
                "    stampTotalRequired: " + toIndentedString(stampTotalRequired) + "\n" +
                "    stampCurrent: " + toIndentedString(stampCurrent) + "\n" +
                "    stampCollectedInTransaction: " + toIndentedString(stampCollectedInTransaction) + "\n" +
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
        // Indents continuation lines of nested values: a value printing "a\nb" becomes "a\n    b",
        // so multi-line child output stays under its field label.
        return o.toString().replace("\n", "\n    ");
    }

}
