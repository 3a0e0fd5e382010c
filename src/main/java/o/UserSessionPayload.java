/*
 * Gson payload with the same deviceInformation and signedResult fields as SignedDeviceResult, plus
 * userInformation. Each is serialized under its own field name.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;

import com.google.gson.annotations.SerializedName;

public class UserSessionPayload {
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("signedResult")
    private String signedResult;
    @SerializedName("userInformation")
    private UserInformation userInformation;
}
