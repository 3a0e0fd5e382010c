/*
 * String helpers for parsing UUIDs, Joda date-times and colours, for normalising and inspecting
 * text, for URL encoding and for country display names, plus two SignFormatter extensions that
 * return fixed sign characters.
 */
package o

import android.graphics.Color as AndroidColor
import android.net.Uri

import androidx.compose.ui.graphics.Color

import java.nio.charset.StandardCharsets
import java.text.Normalizer
import java.util.Locale
import java.util.UUID

import org.joda.time.DateTime

/**
 * NFD splits an accented letter into a base letter plus combining marks, and the regex then drops
 * the marks, so "é" becomes "e".
 */
internal fun removeDiacritics(input: String): String =
    Normalizer.normalize(input, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

internal inline fun String.parseUuid(): UUID = UUID.fromString(this)

internal fun String.parseDateTime(): DateTime =
    DateTime.parse(this)

private val emojiBlocks = listOf(
    Character.UnicodeBlock.DINGBATS,
    Character.UnicodeBlock.EMOTICONS,
    Character.UnicodeBlock.HIGH_SURROGATES,
    Character.UnicodeBlock.VARIATION_SELECTORS
)

/**
 * Each UTF-16 char is tested on its own, so a character outside the BMP is matched through its
 * high surrogate.
 */
internal fun String.containsEmoji(): Boolean =
    indices.any { Character.UnicodeBlock.of(this[it]) in emojiBlocks }

internal fun String.toUtf8RoundTrip(): String =
    String(toByteArray(StandardCharsets.UTF_8), StandardCharsets.UTF_8)

internal fun String.urlEncode(): String = Uri.encode(this)

internal fun String.countryName(): String =
    Locale("", this).getDisplayCountry(Locale.getDefault())

/**
 * Only the first char changes: "hello" gives "Hello", and an empty string comes back unchanged.
 */
internal fun String.capitalizeFirst(): String = if (isNotEmpty()) {
    (if (this[0].isLowerCase()) this[0].titlecase(Locale.ROOT) else this[0].toString()) +
        substring(1)
} else this

internal fun String.parseColorToLong(): Long =
    Color(AndroidColor.parseColor(this)).value.toLong()

internal fun SignFormatter.plusSign(): String = "+"

internal fun SignFormatter.minusSign(): String = "−"
