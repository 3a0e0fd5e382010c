/*
 * Request body carrying one token, serialized under the key saferpayToken, to confirm a financial
 * account.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

public class ConfirmFinancialAccountRequestBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = -6997120059417823520L;
    
    @SerializedName("saferpayToken")
    private String saferpayToken;

    /**
     * The token is stored as given; there is no no-argument constructor.
     */
    public ConfirmFinancialAccountRequestBody(String saferpayToken)
    {
        this.saferpayToken = saferpayToken;
    }

}
