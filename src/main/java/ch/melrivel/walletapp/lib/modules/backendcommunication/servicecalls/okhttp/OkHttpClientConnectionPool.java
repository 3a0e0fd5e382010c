/*
 * Enum singleton owning one OkHttp ConnectionPool, created when the enum is initialised, so every
 * client given pool() shares the same connections.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public enum OkHttpClientConnectionPool {
    INSTANCE;

    private static final int MAX_CONNECTION_IDLE_TIME = 1;
    public static final int MAX_IDLE_CONNECTIONS = 20;

    /**
     * Keeps at most 20 idle connections and evicts each after 1 minute idle.
     */
    private ConnectionPool globalConnectionPool = new ConnectionPool(MAX_IDLE_CONNECTIONS, MAX_CONNECTION_IDLE_TIME,
            TimeUnit.MINUTES);

    public final ConnectionPool pool() {
        return globalConnectionPool;
    }
}
