package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of LoadingOptionsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LoadingOptionsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("canLoadEvoucher")
    public Boolean canLoadEvoucher = null;

    @SerializedName("lsvStatus")
    public LSVState lsvStatus = null;

    @SerializedName("partnerBanks")
    public List<PartnerBankResponse> partnerBanks = null;

    @SerializedName("connection")
    public PartnerBankResponse connection = null;
}
