/*
 * Snapshot of one identification attempt: personal and address data, the documents submitted with
 * it, its type and state, and two timestamps; every field starts null, so keys absent from the
 * JSON stay null rather than taking defaults.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;
import org.joda.time.LocalDate;

/**
 * Domain form of IdentificationSetInformationInfo (Gson), the object the mappers fill from the backend answer.
 */
public class IdentificationSetInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper Long, so a missing approval time is null instead of 0; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("approvalStateTs")
    public Long approvalStateTs = null;

    @SerializedName("birthday")
    public LocalDate birthday = null;

    @SerializedName("city")
    public String city = null;

    @SerializedName("countryCode")
    public String countryCode = null;

    /**
     * Boolean rather than boolean keeps three outcomes: true, false and not reported (null).
     */
    @SerializedName("domicileVerified")
    public Boolean domicileVerified = null;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("houseNr")
    public String houseNr = null;

    /**
     * Null when the key is absent, which differs from an empty list; iterate only after a null
     * check.
     */
    @SerializedName("identificationDocuments")
    public List<IdentificationDocumentInformation> identificationDocuments = null;

    @SerializedName("identificationType")
    public IdentificationType identificationType = null;

    @SerializedName("lastName")
    public String lastName = null;

    @SerializedName("nationality")
    public String nationality = null;

    @SerializedName("poCode")
    public String poCode = null;

    @SerializedName("relationshipsToSwitzerland")
    public List<RelationshipToSwitzerland> relationshipsToSwitzerland = null;

    @SerializedName("state")
    public IdentificationState state = null;

    @SerializedName("street")
    public String street = null;

    @SerializedName("submissionTs")
    public Long submissionTs = null;

    @SerializedName("uuid")
    public UUID uuid = null;
}
