/*
 * Response to account creation holding an Integer id plus a token and a confirmation URL, all
 * filled from JSON by Gson.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

public class CreateFinancialAccountResponseBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = -3251959077502587041L;

    /**
     * A boxed Integer, so an absent id stays null rather than becoming zero.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("saferpayToken")
    public String saferpayToken;

    @SerializedName("saferpayConfirmationUrl")
    public String saferpayConfirmationUrl;

    public CreateFinancialAccountResponseBody()
    {
        // Nothing to do here.
    }
}
