/*
 * Response holding deposit, strong and weak limit objects, each filled by Gson from the JSON key
 * named in its annotation.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

import com.google.gson.annotations.SerializedName;

import o.DepositLimits;
import o.StrongLimits;
import o.WeakLimits;

public class AccountLimitsResponseBody implements MelrivelHttpClientObject
{
    private static final long serialVersionUID = -2325226888759022345L;

    @SerializedName("depositLimits")
    public DepositLimits depositLimits;

    @SerializedName("strongLimits")
    public StrongLimits strongLimits;

    @SerializedName("weakLimits")
    public WeakLimits weakLimits;

    /**
     * The empty constructor lets Gson create the instance; fields absent from the JSON remain
     * null.
     */
    public AccountLimitsResponseBody()
    {
        // Nothing to do here.
    }
}
