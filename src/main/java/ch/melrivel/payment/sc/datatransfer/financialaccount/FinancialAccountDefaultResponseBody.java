/*
 * Response carrying only the default financial account id as a String, read from the JSON key
 * melrivelFinancialAccountId.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

public class FinancialAccountDefaultResponseBody implements MelrivelHttpClientObject
{

    private static final long serialVersionUID = 4294469358675223005L;

    @SerializedName("melrivelFinancialAccountId")
    public String melrivelFinancialAccountId;
}
