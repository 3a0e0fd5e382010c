package o

/**
 * A P2P form asks its hosting screen to open the P2P settings (e.g. to activate P2P first).
 */
interface SettingsChangeContract {
    interface Callback {
        fun onSettingsChange()
    }
}
