/*
 * Gson data holder for a payment response, with datetime, debit card number, device information,
 * response code and signature, each mapped to its JSON key. No accessors are declared, so fields
 * are set either by Gson through reflection or by the five-argument constructor.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @SerializedName("datetime")
    private String dateTime;
    @SerializedName("debitCardNumber")
    private String debitCardNumber;
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("signature")
    private String signature;


    /**
     * The no-argument constructor lets Gson create an instance before setting its fields.
     */
    public PaymentResponse() {
    }

    public PaymentResponse(String dateTime, String debitCardNumber, DeviceInformation deviceInformation, String responseCode, String signature) {
        this.dateTime = dateTime;
        this.debitCardNumber = debitCardNumber;
        this.deviceInformation = deviceInformation;
        this.responseCode = responseCode;
        this.signature = signature;
    }
}
