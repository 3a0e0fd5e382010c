package o;

/**
 * A transaction that TransactionsRepository saves; no caller calls a member of it.
 */
public interface TransactionInput {
}
