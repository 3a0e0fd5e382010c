package common

/**
 * A step that authenticates in the bank's app with PKCE: it is given the code challenge and state
 * that the bank app's intent carries.
 */
interface AuthResultHandler {
    fun setPkceParams(codeChallenge: String, state: String)
}
