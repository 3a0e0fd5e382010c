package app

/**
 * The playback state contract that Position extends, with its listener and its callback for a
 * player.
 */
interface PlaybackStateBase {

    interface Listener

    interface Callback<T>
}
