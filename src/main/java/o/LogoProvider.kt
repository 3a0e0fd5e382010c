package o

/**
 * The logo side of the white-label account contracts (o.AccountsContract, o.ItemSelectedListener);
 * no members named.
 */
interface LogoProvider {

    interface Base

    interface LogoListener
}
