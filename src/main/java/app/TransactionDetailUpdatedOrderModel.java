/*
 * Holder of five string fields for an updated order in a transaction detail: authorizedAmount,
 * authorizedAmountWithOppositeSign, paidAmount, sndPhaseTs and ctlCreTs. Values are kept as plain
 * text without parsing, and toString prints all five.
 */
package app;

public final class TransactionDetailUpdatedOrderModel {
    public String ctlCreTs;
    public String sndPhaseTs;
    public String authorizedAmountWithOppositeSign;
    public String authorizedAmount;
    public String paidAmount;

    @Override
    public final String toString() {
        return "TransactionDetailUpdatedOrderModel{, authorizedAmount='" + this.authorizedAmount + '\'' + ", authorizedAmountWithOppositeSign='" + this.authorizedAmountWithOppositeSign + '\'' + ", paidAmount='" + this.paidAmount + '\'' + ", sndPhaseTs='" + this.sndPhaseTs + '\'' + ", ctlCreTs='" + this.ctlCreTs + '\'' + '}';
    }
}
