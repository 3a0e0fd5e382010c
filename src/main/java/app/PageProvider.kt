/*
 * Declares a BaseProvider that also exposes a variance, pages and a tag.
 */
package app

import kotlin.reflect.KVariance

interface PageProvider : BaseProvider {
    val variance: KVariance
    val pages: List<PendingHandler>
    val tag: String
}
