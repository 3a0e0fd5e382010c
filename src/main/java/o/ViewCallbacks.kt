package o

/**
 * The callback bases of the storage and UOF connection contracts (o.Storage, o.ConnectionListener);
 * no members named.
 */
interface ViewCallbacks {

    interface BaseCallback

    interface ResultCallback

    interface CancelCallback
}
