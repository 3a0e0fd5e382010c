package o

/**
 * The view bases of the accounts contract (o.AccountsContract): a view and one that shows loading;
 * no members named.
 */
interface ViewStates {

    interface Base

    interface Loading
}
