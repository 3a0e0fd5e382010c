package o

/**
 * An action that is run again and again.
 */
interface RepeatingAction {
    suspend fun execute()
}
