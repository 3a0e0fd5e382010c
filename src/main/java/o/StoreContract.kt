package o

/**
 * Contract of a store.
 */
interface StoreContract {
    interface Callback
}
