/*
 * Nests a Listener that only extends ActiveStateSource.Listener, adding no members.
 */
package app

public interface MediaButtonReceiver {
    interface Listener : ActiveStateSource.Listener
}
