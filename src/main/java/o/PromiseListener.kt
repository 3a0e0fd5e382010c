/*
 * Declares one no-argument callback, onNavigationEvent, for implementers to supply.
 */
package o

public interface PromiseListener {
    public fun onNavigationEvent()
}
