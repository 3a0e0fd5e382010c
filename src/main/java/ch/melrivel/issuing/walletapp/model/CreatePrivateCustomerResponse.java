/*
 * Holds the createPrivateCustomer result: a device password, the device and private customer
 * UUIDs, and the financial account id. Gson reads these through the keys in the annotations and
 * turns the UUID fields from their JSON text into UUID values.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * The result object of createPrivateCustomer.
 */
public class CreatePrivateCustomerResponse implements Serializable {
    /**
     * password of the device
     */
    @SerializedName("devicePassword")
    public String devicePassword = null;
    /**
     * unique ID for the device
     */
    @SerializedName("deviceUuid")
    public UUID deviceUuid = null;
    /**
     * id of the private customer's financial account
     */
    @SerializedName("financialAccountId")
    public String financialAccountId = null;
    /**
     * unique ID assigned to the private customer
     */
    @SerializedName("privateCustomerUuid")
    public UUID privateCustomerUuid = null;
    /**
     * Fixed serialization version, so Java-serialized forms stay readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compares all four fields. UUIDs compare by value, so two responses parsed separately from
     * the same JSON are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        CreatePrivateCustomerResponse createPrivateCustomerResponse = (CreatePrivateCustomerResponse) o;
        if (Objects.equals(this.devicePassword, createPrivateCustomerResponse.devicePassword) && Objects.equals(this.deviceUuid, createPrivateCustomerResponse.deviceUuid) && Objects.equals(this.financialAccountId, createPrivateCustomerResponse.financialAccountId)) {
            return !Objects.equals(this.privateCustomerUuid, createPrivateCustomerResponse.privateCustomerUuid) ? false : true;
        }
        return false;
    }

    /**
     * Uses the same four fields as equals, in the same order, so equal responses hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.devicePassword, this.deviceUuid, this.financialAccountId, this.privateCustomerUuid);
    }

    /**
     * UUID.toString gives the standard text form with no line breaks, so the indenting step only
     * affects the string fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreatePrivateCustomerResponse {\n");
        sb.append("    devicePassword: ");

        Object obj = this.devicePassword;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    deviceUuid: ");

        Object obj2 = this.deviceUuid;
        sb.append(obj2 == null ? "null" : obj2.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    financialAccountId: ");

        Object obj3 = this.financialAccountId;
        sb.append(obj3 == null ? "null" : obj3.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    privateCustomerUuid: ");

        Object obj4 = this.privateCustomerUuid;
        sb.append(obj4 != null ? obj4.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
