/*
 * Contract for connecting with a listener, disconnecting, querying connection state, and handling
 * strings with a boolean result.
 */
package o;

public interface SessionCallback
{
    boolean isConnected();

    void onConnect(final String p0, final ConnectionListener p1);

    void onDisconnect();

    boolean handle(final String p0);
}
