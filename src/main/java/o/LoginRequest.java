/*
 * Login payload for Gson, holding device information, contract number and password.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    /**
     * SerializedName fixes the JSON keys, so renaming a field won't change the wire format; with
     * no getters, Gson reads the fields reflectively.
     */
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("contractNumber")
    private String contractNumber;
    @SerializedName("password")
    private String password;

    public LoginRequest(DeviceInformation deviceInformation, String contractNumber, String password) {
        this.deviceInformation = deviceInformation;
        this.contractNumber = contractNumber;
        this.password = password;
    } // LoginRequest

}
