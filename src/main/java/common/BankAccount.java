package common;

import com.google.gson.annotations.SerializedName;

import shared.FundingAccount;

/**
 * A bank account of the white-label user, as the financial-accounts endpoints give it: its IBAN and
 * whether the backend blocks or restricts its removal.
 */
public class BankAccount extends FundingAccount {
    @SerializedName("iban")
    public String iban;

    @SerializedName("blocksRemoval")
    public boolean blocksRemoval;

    @SerializedName("restrictsRemoval")
    public boolean restrictsRemoval;
}
