/*
 * Declares one method that implementers use to supply an AuthenticationCallbackProvider.
 */
package o

interface AuthenticationCallbackHolder {
    fun authenticationCallbackProvider(): AuthenticationCallbackProvider
}
