/*
 * Gson payload pairing device information with a signed result string, under the JSON names
 * deviceInformation and signedResult.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.DeviceInformation;

import com.google.gson.annotations.SerializedName;

public class SignedDeviceResult {
    @SerializedName("deviceInformation")
    private DeviceInformation deviceInformation;
    @SerializedName("signedResult")
    private String signedResult;
}
