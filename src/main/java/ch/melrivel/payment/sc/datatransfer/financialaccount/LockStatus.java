/*
 * Lock states of an account, each pairing a lowercase wire value with a description string
 * resource. fromValue and toValue convert between a constant and its wire value.
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount;

import ch.melrivel.payment.R;

/**
 * Lock status.
 *
 */
public enum LockStatus
{
    NONE("none", R.string.settings_description_account_lock_none),
    DEBIT("debit", R.string.settings_description_account_lock_debit),
    CREDIT("credit", R.string.settings_description_account_lock_credit),
    TOTAL("total",R.string.settings_description_account_lock_total),
    INACTIVE("inactive", R.string.settings_description_account_lock_inactive);

    /**
     * Kept separate from name() so the wire text stays lowercase.
     */
    private final String lockStatusValue;
    private final int textResId;

    private LockStatus(String lockStatusValue, int stringResource)
    {
        this.lockStatusValue = lockStatusValue;
        this.textResId = stringResource;
    }

    /**
     * Matches case-sensitively against the lowercase values, so "debit" gives DEBIT, but "DEBIT"
     * or an unknown string returns null. A null argument also returns null, because equals on null
     * is false.
     */
    public static LockStatus fromValue(String lockStatus)
    {
        for (LockStatus lockStatusEnum : values())
        {
            if (lockStatusEnum.lockStatusValue.equals(lockStatus))
            {
                return lockStatusEnum;
            }
        }

        return null;
    }

    /**
     * Returns the raw lock status value.
     *
     * @return value.
     */
    public final String toValue()
    {
        return this.lockStatusValue;
    }

    /**
     * Gets textResId.
     *
     * @return value of textResId
     */
    public final int getTextResId()
    {
        return this.textResId;
    }

}
