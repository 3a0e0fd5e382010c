/*
 * Two callbacks: one takes a nullable string and a nullable Boolean, the other takes no arguments.
 */
package o

public interface ViewModelCallback {

    public fun onNavigationEvent(filterCriteria: String?, terms: Boolean?)

    public fun onMessageChannelReady()
}
