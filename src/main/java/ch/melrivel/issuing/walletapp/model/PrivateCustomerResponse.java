/*
 * Customer profile as received from the backend: name, birthday, postal address, email and
 * language, plus tracking, client category, identification state, an agbVersion number and nested
 * security data; every field defaults to null, so absent keys remain null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.joda.time.LocalDate;

/**
 * Domain form of PrivateCustomerResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PrivateCustomerResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("birthday")
    public LocalDate birthday = null;

    @SerializedName("city")
    public String city = null;

    @SerializedName("countryCode")
    public String countryCode = null;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("lastName")
    public String lastName = null;

    @SerializedName("nationality")
    public String nationality = null;

    @SerializedName("poCode")
    public String poCode = null;

    @SerializedName("street")
    public String street = null;

    @SerializedName("trackingEnabled")
    public TrackingEnabled trackingEnabled = null;

    /**
     * Integer wrapper, so a missing value is null rather than 0; unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("agbVersion")
    public Integer agbVersion = null;

    @SerializedName("clientCategory")
    public ClientCategory clientCategory = null;

    @SerializedName("email")
    public String email = null;

    @SerializedName("houseNr")
    public String houseNr = null;

    /**
     * Uses the same IdentificationState enum as IdentificationSetInformation, so both compare
     * against the same constants.
     */
    @SerializedName("identificationState")
    public IdentificationState identificationState = null;

    @SerializedName("language")
    public String language = null;

    @SerializedName("securityData")
    public SecurityDataResponse securityData = null;
}
