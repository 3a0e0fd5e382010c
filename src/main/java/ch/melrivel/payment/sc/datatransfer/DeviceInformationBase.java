/*
 * Serializable holder for push token, description, OS, hardware, app version and language. Gson
 * reads and writes each public field under its annotated JSON name, and DeviceInformation adds
 * further fields.
 */
package ch.melrivel.payment.sc.datatransfer;

import com.google.gson.annotations.SerializedName;

public class DeviceInformationBase implements MelrivelHttpClientObject {

    private static final long serialVersionUID = 4539643349955383255L;

    @SerializedName("pushToken")
    public String pushToken;

    @SerializedName("deviceDescription")
    public String deviceDescription;

    @SerializedName("os")
    public String os;

    @SerializedName("hardware")
    public String hardware;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("language")
    public String language;
}
