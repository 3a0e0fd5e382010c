/*
 * Gson request body holding birthdate, debit card number, device information and the last five
 * IBAN characters under the keys named in SerializedName. The four-argument constructor takes them
 * in that order, and the no-argument one leaves all four null.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class VerificationRequest {
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("debitCardNumber")
    private String debitCardNumber;
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("ibanLast5")
    private String ibanLast5;

    public VerificationRequest() {
    }

    public VerificationRequest(String str, String str2, DeviceInformation deviceInformation, String str3) {
        this.birthdate = str;
        this.debitCardNumber = str2;
        this.deviceInformation = deviceInformation;
        this.ibanLast5 = str3;
    }
}
