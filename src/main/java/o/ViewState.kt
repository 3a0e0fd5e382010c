package o

/**
 * The state listener and callback bases of the account limits contract (o.ItemSelectedListener);
 * no members named.
 */
interface ViewState {

    interface StateListener

    interface StateCallback
}
