package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of MobileNumberUpdateResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MobileNumberUpdateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderState")
    public OrderState orderState = null;
}
