/*
 * Reboarding request body: device id, old and new phone numbers, a PIN, a CA and a signing
 * certificate, and a security contact; all fields start null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of ReboardingRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ReboardingRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("deviceId")
    public String deviceId = null;

    @SerializedName("oldPhoneNumber")
    public String oldPhoneNumber = null;

    @SerializedName("newPhoneNumber")
    public String newPhoneNumber = null;

    @SerializedName("pin")
    public String pin = null;

    /**
     * Both certificate fields use Certificate, each carrying certificate text and its fingerprint.
     */
    @SerializedName("caCert")
    public Certificate caCert = null;

    @SerializedName("signingCert")
    public Certificate signingCert = null;

    @SerializedName("securityContact")
    public String securityContact = null;
}
