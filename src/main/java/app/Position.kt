/*
 * Groups two nested roles under PlaybackStateBase: Player takes transport commands, and Sink, a
 * callback typed on Player, is cleared or written a path string.
 */
package app

interface Position : PlaybackStateBase {

    interface Player : PlaybackStateBase.Listener {
        fun pause()
        fun play()
        fun seek(state: Boolean)
        fun next()
        fun stop()
    }

    interface Sink : PlaybackStateBase.Callback<Player> {
        fun clear()
        fun write(returnPath: String)
    }
}
