/*
 * Result of processing a QR code: a QrType identifier plus five nullable fields holding a
 * PaymentInformationResponse, UofRegistrationResponse, CombinedPaymentUofResponse,
 * CampaigningResponse and UrlData.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of QrCodeProcessingResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class QrCodeProcessingResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class ties identifier to which of the other fields is set, so callers
     * null-check each one they read.
     */
    @SerializedName("identifier")
    public QrType identifier = null;

    @SerializedName("initiatePayment")
    public PaymentInformationResponse initiatePayment = null;

    @SerializedName("uofRegistration")
    public UofRegistrationResponse uofRegistration = null;

    @SerializedName("combinedPaymentUof")
    public CombinedPaymentUofResponse combinedPaymentUof = null;

    @SerializedName("campaigning")
    public CampaigningResponse campaigning = null;

    @SerializedName("url")
    public UrlData url = null;
}
