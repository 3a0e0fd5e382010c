/*
 * Single-method functional interface, so a lambda can supply the default BackendService.
 */
package o

fun interface BackendServiceProvider {
    fun provideDefaultBackendService(): BackendService
}
