/*
 * Result of an unload-money validity check. The boolean constructor sets only isValid; both error
 * constructors set isValid to false and record the error, and one of them also records a balance
 * string. All fields are public and mutable, and toString prints all three.
 */
package o;

import ch.melrivel.payment.business.unload.UnloadMoneyErrorEnum;

public final class UnloadMoneyValidityResult {
    public UnloadMoneyErrorEnum unloadMoneyErrorEnum;
    public String balance;
    public boolean isValid;

    public UnloadMoneyValidityResult(boolean isValid) {
        this.isValid = isValid;
    }

    public UnloadMoneyValidityResult(UnloadMoneyErrorEnum unloadMoneyErrorEnum) {
        this.unloadMoneyErrorEnum = unloadMoneyErrorEnum;
        this.isValid = false;
    }

    public UnloadMoneyValidityResult(UnloadMoneyErrorEnum unloadMoneyErrorEnum, String balance) {
        this.isValid = false;
        this.balance = balance;
        this.unloadMoneyErrorEnum = unloadMoneyErrorEnum;
    }

    @Override
    public final String toString() {
        return "UnloadMoneyValidityResult{isValid=" + this.isValid + ", balance=" + this.balance + ", unloadMoneyErrorEnum=" + this.unloadMoneyErrorEnum + '}';
    }
}
