/*
 * Three caching modes a client can use: asset caching, non-asset caching, or none.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls;

public enum ClientCachingType {
    ASSET_CACHING,
    NON_ASSET_CACHING,
    NON_CACHING
}
