/*
 * Gson request body that carries a timestamp string, device and user information and a signature
 * under the JSON keys named in the annotations; the constructor sets the values once and the class
 * has no accessors.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;

import com.google.gson.annotations.SerializedName;

public class SignedUserRequest {

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;

    @SerializedName("signature")
    private String signature;

    @SerializedName("userInformation")
    private UserInformation userInformation;

    /**
     * Stores the values as given, with no null or format checks.
     */
    public SignedUserRequest(String datetime, DeviceInformation deviceInformation, String signature, UserInformation userInformation) {
        this.datetime = datetime;
        this.deviceInformation = deviceInformation;
        this.signature = signature;
        this.userInformation = userInformation;
    }
}
