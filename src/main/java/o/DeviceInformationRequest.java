/*
 * Request body serialized by Gson that pairs device information with a bank key under the JSON
 * names deviceInformation and bankKey.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class DeviceInformationRequest {
    @SerializedName(value = "deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName(value = "bankKey")
    private String bankKey;

    /**
     * The no-argument constructor lets Gson create an instance during deserialization, with both
     * fields left null until filled.
     */
    public DeviceInformationRequest() { }

    public DeviceInformationRequest(DeviceInformation deviceInformation, String bankKey) {
        this.deviceInformation = deviceInformation;
        this.bankKey = bankKey;
    }
}
