/*
 * Wraps a string-to-string header map, set at construction and exposed read-only.
 */
package o

class RequestHeaders(
    val header: Map<String, String>,
)
