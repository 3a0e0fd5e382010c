/*
 * Extends the base device data with an issuer device id, an OS type and a certificate list. Gson
 * maps each of these to the JSON key named in its annotation.
 */
package ch.melrivel.payment.sc.datatransfer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import common.DeviceCertificate;

public class DeviceInformation extends DeviceInformationBase {

    private static final long serialVersionUID = 4343555780100364904L;

    @SerializedName("issuerDeviceId")
    public String issuerDeviceId;

    @SerializedName("osType")
    public String osType;

    @SerializedName("deviceCertificates")
    public List<DeviceCertificate> deviceCertificates = new ArrayList<>();
}
