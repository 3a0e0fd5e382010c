/*
 * Singleton marker object whose toString returns a fixed qualified name.
 */
package o

object NullRequestData {

    override fun toString(): String = "coil.request.NullRequestData"
}
