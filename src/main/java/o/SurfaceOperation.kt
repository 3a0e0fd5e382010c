/*
 * Base for operations that map a value through quantOf and may expose a SurfaceConfiguration.
 * hasFewerSurfacesThan compares two operations by their surface counts.
 */
package o

abstract class SurfaceOperation {
    abstract infix fun quantOf(value: Any?): Any?

    abstract fun configuredSurfaces(): SurfaceConfiguration<*>?

    override fun toString(): String {
        return ObjectStrings.className(this) + '@' + ObjectStrings.identityHex(this)
    }

    /**
     * Compares the surface counts of both configurations; false if either has none.
     */
    infix fun hasFewerSurfacesThan(domain: SurfaceOperation?): Boolean {
        val thisDomain = configuredSurfaces()
        if (thisDomain != null) {
            // domain is dereferenced with !! only after this side has a configuration, so a null
            // domain throws only in that case.
            val otherDomain = domain!!.configuredSurfaces()
            if (otherDomain != null) {
                return thisDomain.surfaceCount() < otherDomain.surfaceCount()
            }
        }
        return false
    }
}
