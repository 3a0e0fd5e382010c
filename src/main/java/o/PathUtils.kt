package o

/**
 * The paths o.RouteRegistry compares: a route's path is written as the routes give it (some end in a
 * slash), the request's as the client sent it.
 */
object PathUtils {
    /** The path without its leading and trailing slashes, so that "/a/b/" and "a/b" compare equal. */
    fun normalize(path: String): String = path.trim('/')
}
