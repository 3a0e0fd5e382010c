package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of BnplPaymentInfoInfo (Gson), the object the mappers fill from the backend answer.
 */
public class BnplPaymentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("requiresPersonalDataSubmission")
    public Boolean requiresPersonalDataSubmission = null;

    @SerializedName("products")
    public List<BnplProduct> products = null;
}
