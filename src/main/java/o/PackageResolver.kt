/*
 * Declares a single operation that turns an AuthPromptUtils.DefaultExecutor into a PackageUtils.
 */
package o

interface PackageResolver {
    fun resolve(pm: AuthPromptUtils.DefaultExecutor): PackageUtils
}
