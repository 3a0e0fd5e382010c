package common;

import com.google.gson.annotations.SerializedName;

import shared.RegistrationAccount;

/**
 * A bank account of the white-label user, or one that can be added, as the financial-accounts
 * endpoints give it: its IBAN and type, and whether the backend blocks or restricts its removal.
 */
public class BankAccount extends RegistrationAccount {
    @SerializedName("iban")
    public String iban;

    @SerializedName("type")
    public String type;

    @SerializedName("blocksRemoval")
    public boolean blocksRemoval;

    @SerializedName("restrictsRemoval")
    public boolean restrictsRemoval;
}
