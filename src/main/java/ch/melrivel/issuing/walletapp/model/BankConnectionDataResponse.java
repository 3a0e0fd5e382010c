/*
 * Holds one bank connection as the backend answers it: its state, branch and IBAN, a maximum
 * amount with its currency, and the merchant's name, UUID and logo UUID. Gson fills each field
 * from its annotated JSON key, and absent keys leave fields null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of BankConnectionDataResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class BankConnectionDataResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("bankConnectionState")
    public BankConnectionState bankConnectionState = null;

    @SerializedName("branchName")
    public String branchName = null;

    @SerializedName("iban")
    public String iban = null;

    /**
     * A boxed Double, so an answer without a maximum gives null rather than 0.0; the currency
     * comes separately in maxAmountCurrency.
     */
    @SerializedName("maxAmount")
    public Double maxAmount = null;

    @SerializedName("maxAmountCurrency")
    public String maxAmountCurrency = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;
}
