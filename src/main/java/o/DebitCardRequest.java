/*
 * Gson-mapped request body that pairs a debit card number with device information; SerializedName
 * fixes the JSON keys, and the no-argument constructor lets Gson create instances.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class DebitCardRequest {
    @SerializedName("debitCardNumber")
    private String debitCardNumber;

    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;

    public DebitCardRequest() {
    }

    public DebitCardRequest(String debitCardNumber, DeviceInformation deviceInformation) {
        this.debitCardNumber = debitCardNumber;
        this.deviceInformation = deviceInformation;
    }
}
