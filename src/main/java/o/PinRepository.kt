package o

/** Where PinViewModel's PIN comes from and is checked or reset. */
interface PinRepository {
    fun savedPin(): String?
    fun defaultPin(): String
    suspend fun resetPin()
    suspend fun verifyPin(pin: String)
    fun clearErrors()
}
