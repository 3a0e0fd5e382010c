/*
 * Gson data object that carries a bank hash, key and token together with device and user
 * information. Each field's JSON key is fixed by its SerializedName, so renaming a Java field does
 * not change the wire format.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;

import com.google.gson.annotations.SerializedName;

public class BankPayload {
    @SerializedName("bankHash")
    private String bankHash;
    @SerializedName("bankKey")
    private String bankKey;
    @SerializedName("bankToken")
    private String bankToken;
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("userInformation")
    private UserInformation userInformation;

    /**
     * The no-argument constructor lets Gson create an instance when reading.
     */
    public BankPayload() {
    }

    public BankPayload(String bankHash, String bankKey, String bankToken, DeviceInformation deviceInformation, UserInformation userInformation) {
        this.bankHash = bankHash;
        this.bankKey = bankKey;
        this.bankToken = bankToken;
        this.deviceInformation = deviceInformation;
        this.userInformation = userInformation;
    }
}
