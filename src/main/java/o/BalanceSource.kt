package o

/**
 * The source of the current balance; it names the account whose balance it holds.
 */
interface BalanceSource {
    fun currentId(): String?
}
