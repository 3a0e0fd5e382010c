/*
 * Gson model linking a device UUID and a private customer UUID to an account identifier; Gson
 * parses the UUID strings into UUID objects.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class CustomerDevice {
    @SerializedName(value = "deviceUuid")
    public UUID deviceUuid;
    @SerializedName(value = "privateCustomerUuid")
    public UUID privateCustomerUuid;
    @SerializedName(value = "melrivelFinancialAccountId")
    public String melrivelFinancialAccountId;
}
