/*
 * Wraps one QR code string, sent under the JSON key qrCode.
 */
package ch.melrivel.payment.sc.datatransfer;

import com.google.gson.annotations.SerializedName;

public class VerifyQrCodeRequestBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = -2064061983698928715L;

    @SerializedName("qrCode")
    private String qrCode;

    /**
     * The no-argument form leaves qrCode null.
     */
    public VerifyQrCodeRequestBody()
    {
    }

    public VerifyQrCodeRequestBody(String qrCode)
    {
        this.qrCode = qrCode;
    }
}
