package o

/** Whether the more menu shows its profile cards (MELRIVEL ID and badges). */
interface FlagProvider {
    fun isEnabled(): Boolean
}
