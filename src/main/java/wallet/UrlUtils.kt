/*
 * Treats text as a URL only when java.net.URL can parse it, including its scheme.
 */
package wallet

import java.net.MalformedURLException
import java.net.URL

fun isUrl(text: String): Boolean = try {
    URL(text)
    true
} catch (e: MalformedURLException) {
    false
}
