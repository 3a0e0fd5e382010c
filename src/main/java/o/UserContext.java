/*
 * Gson model of the user context: customer and device UUIDs, a financial account id, and a flag
 * for added-value services that stays false when its key is absent.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class UserContext {

    @SerializedName("privateCustomerUuid")
    public UUID privateCustomerUuid;

    @SerializedName("deviceUuid")
    public UUID deviceUuid;

    @SerializedName("melrivelFinancialAccountId")
    public String melrivelFinancialAccountId;

    @SerializedName("addedValueServicesEnabled")
    public boolean addedValueServicesEnabled;

}
