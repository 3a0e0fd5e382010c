/*
 * Request naming which financial accounts become the default for deposits and for withdrawals. The
 * two ids are serialized under their annotated JSON keys.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

public class UpdateDefaultAccountsRequestBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = 3429783350490224240L;

    @SerializedName(value = "depositFinancialAccountId")
    private Integer depositFinancialAccountId;

    @SerializedName(value = "withdrawalFinancialAccountId")
    private Integer withdrawalFinancialAccountId;

    /**
     * Arguments map in order, the first to deposit and the second to withdrawal. Both are boxed
     * Integers, so either may be null.
     */
    public UpdateDefaultAccountsRequestBody(Integer toDepositFinancialAccountId,
                                            Integer toWithdrawalFinancialAccountId)
    {
        this.depositFinancialAccountId = toDepositFinancialAccountId;
        this.withdrawalFinancialAccountId = toWithdrawalFinancialAccountId;
    }

}
