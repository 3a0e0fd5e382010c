/*
 * Two error constants, BALANCE_0 then AMOUNT_GREATER_THAN_BALANCE.
 */
package ch.melrivel.payment.business.unload;

public enum UnloadMoneyErrorEnum {
    BALANCE_0,
    AMOUNT_GREATER_THAN_BALANCE
}
