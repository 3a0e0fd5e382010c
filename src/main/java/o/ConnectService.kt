package o

/**
 * What the app does with an account the backend has closed: [resetAccount] drops what the app keeps
 * of it, [logout] ends the session and starts over from the start screen.
 */
interface ConnectService {
    fun resetAccount()

    fun logout(flags: Int)
}
