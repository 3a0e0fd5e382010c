package shared

/**
 * The issuer's way of closing a white-label account: the address opened in its app (empty: the
 * account is closed by phone), the app's package, and the query parameters the address takes.
 */
interface CloseAccountConfiguration {
    fun closeAccountUrl(): String

    fun appPackageName(): String

    fun queryParameters(): Set<String>
}
