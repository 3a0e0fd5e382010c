package o

import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException

/**
 * Told when the app comes to the foreground (start) and leaves it (stop).
 */
interface AppForegroundListener {
    fun onStart()

    @Throws(NotificationModuleException::class)
    fun onStop()
}
