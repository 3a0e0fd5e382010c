/*
 * Gson-mapped pair of device and user information, written to and read from JSON under the keys
 * deviceInformation and userInformation.
 */
package app;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;

import com.google.gson.annotations.SerializedName;

public class DeviceAndUserInformation
{
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("userInformation")
    private UserInformation userInformation;
    
    /**
     * No-argument constructor that Gson can use to create the object before it fills the annotated
     * fields.
     */
    public DeviceAndUserInformation() {
    }
    
    public DeviceAndUserInformation(final DeviceInformation deviceInformation, final UserInformation userInformation) {
        this.deviceInformation = deviceInformation;
        this.userInformation = userInformation;
    }
}
