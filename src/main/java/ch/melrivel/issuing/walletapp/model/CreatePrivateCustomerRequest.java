/*
 * Gathers what a createPrivateCustomer call sends: device and operating system details, a signing
 * certificate and a CA certificate, a pin and a phone number. Gson maps each field to the JSON key
 * in its annotation. Every field is public and starts null, so callers set them directly before
 * the object is serialized. equals, hashCode and toString each cover all ten fields in the same
 * order.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The request JSON object used in createPrivateCustomer.
 */
public class CreatePrivateCustomerRequest implements Serializable {
    /**
     * device id
     */
    @SerializedName("deviceId")
    public String deviceId = null;
    @SerializedName("os")
    public OSType os = null;
    /**
     * version of the client application
     */
    @SerializedName("clientVersion")
    public String clientVersion = null;
    /**
     * model of the phone
     */
    @SerializedName("phoneModel")
    public String phoneModel = null;
    /**
     * version of the operating system
     */
    @SerializedName("osVersion")
    public String osVersion = null;
    /**
     * Both certificate fields compare through Certificate's own equals, so request equality
     * depends on how that type defines it.
     */
    @SerializedName("signingCert")
    public Certificate signingCert = null;
    /**
     * family of the phone
     */
    @SerializedName("phoneFamily")
    public String phoneFamily = null;
    @SerializedName("caCert")
    public Certificate caCert = null;
    /**
     * pin
     */
    @SerializedName("pin")
    public String pin = null;
    /**
     * phone number
     */
    @SerializedName("phoneNumber")
    public String phoneNumber = null;
    /**
     * Fixed so that Java serialization uses the same version identifier across builds instead of a
     * computed one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Checks identity, then null, then exact class, so an instance of a subclass never equals an
     * instance of this class.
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
        CreatePrivateCustomerRequest createPrivateCustomerRequest = (CreatePrivateCustomerRequest) o;
        // The chain stops at the first field that differs. Objects.equals lets a field that is
        // null on both sides match, and phoneNumber is checked last in the return.
        if (Objects.equals(this.deviceId, createPrivateCustomerRequest.deviceId) && Objects.equals(this.os, createPrivateCustomerRequest.os) && Objects.equals(this.clientVersion, createPrivateCustomerRequest.clientVersion) && Objects.equals(this.phoneModel, createPrivateCustomerRequest.phoneModel) && Objects.equals(this.osVersion, createPrivateCustomerRequest.osVersion) && Objects.equals(this.signingCert, createPrivateCustomerRequest.signingCert) && Objects.equals(this.phoneFamily, createPrivateCustomerRequest.phoneFamily) && Objects.equals(this.caCert, createPrivateCustomerRequest.caCert) && Objects.equals(this.pin, createPrivateCustomerRequest.pin)) {
            return !Objects.equals(this.phoneNumber, createPrivateCustomerRequest.phoneNumber) ? false : true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Feeds the same ten fields into Objects.hash, so equal requests hash alike. Changing a
        // field after the request is placed in a hash set or map changes its hash.
        return Objects.hash(this.deviceId, this.os, this.clientVersion, this.phoneModel, this.osVersion, this.signingCert, this.phoneFamily, this.caCert, this.pin, this.phoneNumber);
    }

    @Override
    public String toString() {
        // Builds one labelled line per field between braces. Each line break inside a value is
        // followed by four spaces, so phoneModel "A\nB" prints as "phoneModel: A" followed by a
        // line holding four spaces and B.
        StringBuilder sb = new StringBuilder();
        sb.append("class CreatePrivateCustomerRequest {\n");
        sb.append("    deviceId: ");

        Object obj = this.deviceId;
        sb.append(obj == null ? "null" : obj.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    os: ");

        Object obj2 = this.os;
        sb.append(obj2 == null ? "null" : obj2.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    clientVersion: ");

        Object obj3 = this.clientVersion;
        sb.append(obj3 == null ? "null" : obj3.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    phoneModel: ");

        Object obj4 = this.phoneModel;
        sb.append(obj4 == null ? "null" : obj4.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    osVersion: ");

        Object obj5 = this.osVersion;
        sb.append(obj5 == null ? "null" : obj5.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    signingCert: ");

        Object obj6 = this.signingCert;
        sb.append(obj6 == null ? "null" : obj6.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    phoneFamily: ");

        Object obj7 = this.phoneFamily;
        sb.append(obj7 == null ? "null" : obj7.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    caCert: ");

        Object obj8 = this.caCert;
        sb.append(obj8 == null ? "null" : obj8.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    pin: ");

        Object obj9 = this.pin;
        sb.append(obj9 == null ? "null" : obj9.toString().replace("\n", "\n    "));
        sb.append("\n");
        sb.append("    phoneNumber: ");

        Object obj10 = this.phoneNumber;
        sb.append(obj10 != null ? obj10.toString().replace("\n", "\n    ") : "null");
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
