/*
 * Serializable user profile whose public fields map to JSON keys through Gson's SerializedName.
 * Any field left unset stays null, including the Boolean, BigDecimal and enum fields.
 */
package ch.melrivel.payment.sc.datatransfer;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import common.AddedValueServiceUserInformation;

/**
 * The user information.
 */
public class UserInformation implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = -3078782202836064828L;

    @SerializedName("addedValueServiceUserInformation")
    public AddedValueServiceUserInformation addedValueServiceUserInformation;

    @SerializedName("addedValueServicesEnabled")
    public Boolean addedValueServicesEnabled;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("authenticationLevel")
    public AuthenticationLevel authenticationLevel;

    @SerializedName("paymentConfirmationLimitCurrency")
    public String paymentConfirmationLimitCurrency;

    @SerializedName("paymentConfirmationLimitAmount")
    public BigDecimal paymentConfirmationLimitAmount;

    @SerializedName("melrivelFinancialAccountId")
    public String melrivelFinancialAccountId;

    /**
     * Held as a BigDecimal; UserInformationRequestBody sets this field through its constructor.
     */
    @SerializedName("agbVersion")
    public BigDecimal agbVersion;

    @SerializedName("registrationDate")
    public String registrationDate;

    @SerializedName("birthdate")
    public String birthdate;

    /**
     * The no-argument constructor leaves every field null.
     */
    public UserInformation()
    {
    }

    /**
     * Sets only the added-value-services flag; every other field stays null.
     */
    public UserInformation(Boolean addedValueServicesEnabled)
    {
        this.addedValueServicesEnabled = addedValueServicesEnabled;
    }

    /**
     * Sets only the birthdate string, stored as given without parsing; all other fields stay null.
     */
    public UserInformation(String birthdate)
    {
        this.birthdate = birthdate;
    }
}
