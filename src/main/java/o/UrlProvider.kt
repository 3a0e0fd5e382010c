package o

/** The backend base URL that relative image paths of the account summary resolve against. */
interface UrlProvider {
    fun baseUrl(): String
}
