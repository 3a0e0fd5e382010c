package common

import android.content.Context

/**
 * The language the app's texts are shown in, as the marketing content is asked for it.
 */
object Locales {

    /** The language code (de, fr, it, en ...) of [context]'s first locale. */
    @JvmStatic
    fun get(context: Context): String = context.resources.configuration.locales[0].language
}
