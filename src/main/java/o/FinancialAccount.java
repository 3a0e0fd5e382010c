/*
 * Abstract Serializable base that Gson fills for accounts, holding the default deposit and
 * withdrawal flags, a numeric id and a string account id. The fields are boxed, so each stays null
 * when its JSON key is missing.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class FinancialAccount implements Serializable {

    @SerializedName("defaultDepositAccountFlag")
    public Boolean defaultDepositAccountFlag;

    @SerializedName("defaultWithdrawalAccountFlag")
    public Boolean defaultWithdrawalAccountFlag;

    @SerializedName("id")
    public Integer id;

    @SerializedName("melrivelFinancialAccountId")
    public String melrivelFinancialAccountId;

}
