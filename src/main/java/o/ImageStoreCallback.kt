/*
 * Marks image store callbacks and adds no members to StoreContract.Callback.
 */
package o

interface ImageStoreCallback : StoreContract.Callback
