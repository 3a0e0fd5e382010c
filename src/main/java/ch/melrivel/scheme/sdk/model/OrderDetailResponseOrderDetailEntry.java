/*
 * Models one line of an order's history (a timestamp, an amount with currency, a label type, a
 * direction flag and a text) as private fields that Gson fills by their @SerializedName keys.
 * equals and hashCode cover all six fields, and toString prints them one per line.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * A detail entry of an order.
 */
public class OrderDetailResponseOrderDetailEntry implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Joda DateTime equality also compares chronology and zone, so the same instant in two zones
     * makes two entries unequal.
     */
    @SerializedName("ctlCreTs")
    private DateTime ctlCreTs = null;

    /**
     * Scale-sensitive in equals: 10.5 and 10.50 count as different amounts.
     */
    @SerializedName("amount")
    private BigDecimal amount = null;

    @SerializedName("currency")
    private String currency = null;

    @SerializedName("transactionLabelType")
    private String transactionLabelType = null;

    /**
     * Boxed Boolean with three states; null is equal only to null, never to false.
     */
    @SerializedName("callerIsSource")
    private Boolean callerIsSource = null;

    @SerializedName("text")
    private String text = null;


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test keeps any subclass instance from ever equalling this class, so equals
        // stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderDetailResponseOrderDetailEntry orderDetailResponseOrderDetailEntry = (OrderDetailResponseOrderDetailEntry) o;
        return Objects.equals(this.ctlCreTs, orderDetailResponseOrderDetailEntry.ctlCreTs) && Objects.equals(this.amount, orderDetailResponseOrderDetailEntry.amount) && Objects.equals(this.currency, orderDetailResponseOrderDetailEntry.currency) && Objects.equals(this.transactionLabelType, orderDetailResponseOrderDetailEntry.transactionLabelType) && Objects.equals(this.callerIsSource, orderDetailResponseOrderDetailEntry.callerIsSource) && Objects.equals(this.text, orderDetailResponseOrderDetailEntry.text);
    }

    @Override
    public int hashCode() {
        // Uses exactly the six fields compared in equals, so equal entries hash alike; null fields
        // contribute 0.
        return Objects.hash(ctlCreTs, amount, currency, transactionLabelType, callerIsSource, text);
    }


    @Override
    public String toString() {

        String sb = "class OrderDetailResponseOrderDetailEntry {\n" +
                "    ctlCreTs: " + toIndentedString(ctlCreTs) + "\n" +
                "    amount: " + toIndentedString(amount) + "\n" +
                "    currency: " + toIndentedString(currency) + "\n" +
                "    transactionLabelType: " + toIndentedString(transactionLabelType) + "\n" +
                "    callerIsSource: " + toIndentedString(callerIsSource) + "\n" +
                "    text: " + toIndentedString(text) + "\n" +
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
        // For a value printing "x\ny" the result is "x\n    y", keeping nested lines aligned under
        // the field name.
        return o.toString().replace("\n", "\n    ");
    }

}
