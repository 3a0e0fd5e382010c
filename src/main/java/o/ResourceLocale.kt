/*
 * Resolves the app's locale from the language code stored in the resource_language string
 * resource.
 */
package o

import android.content.Context
import ch.bcv.melrivel.R
import java.util.Locale

object ResourceLocale {
    @JvmStatic
    fun extraCallback(context: Context): Locale {
        val desiredLanguage = context.getString(R.string.resource_language)
        val locales = context.resources.configuration.locales
        // The first configured locale with that language wins and keeps its region; with no match,
        // a language-only Locale is built.
        var foundLocale = (0 until locales.size()).map { locales[it] }
            .find { it.language == desiredLanguage }
        return if (foundLocale != null) {
            foundLocale
        } else {
            Locale(desiredLanguage)
        }
    }
}
