/*
 * Parses, compares and formats phone numbers with libphonenumber, and provides a Dagger factory
 * for PreferenceRepository. The stored number is read from a PreferenceStore and gets a "+" prefix
 * when it lacks one. Parsing uses a default region string rebuilt from encodedChars by decode on
 * each call. Unparseable input generally comes back unchanged or as null rather than throwing.
 * Factory pulls four providers and builds a new repository from them.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import javax.inject.Inject
import javax.inject.Provider
import android.widget.EditText
import android.widget.TextView

@ApplicationScoped
class PhoneNumberHelper @Inject constructor() {
    object PhoneNumbers {
        @JvmField
        var encodedChars = charArrayOf('!', 'E')

        private fun phoneNumberFrom(info: PreferenceStore): Phonenumber.PhoneNumber? = parse(fetchNumber(info))

        private fun parse(number: String?): Phonenumber.PhoneNumber? {
            if (number == null || number.trim().isEmpty()) {
                return null
            }
            return try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val decoded = arrayOfNulls<Any>(1)
                // Start 0, length 2, no shift or rotation, both flags 1: each char c becomes 2·c+1
                // minus the previous result, e.g. code 10 after 5 gives 16.
                decode(intArrayOf(0, 2, 0, 0), byteArrayOf(1, 1), false, decoded)
                // The region is used only when the number has no leading "+".
                phoneUtil.parse(number, (decoded[0] as String).intern())
            } catch (e: NumberParseException) {
                null
            }

        }

        // phone numbers should always start with an + --> but we ignore wrong formats
        fun fetchNumber(info: PreferenceStore): String? {
            val key = PreferenceKey.phoneNumber
            // A null or blank stored value is returned as is, without a "+".
            val number = info.preferences.getString(key.key, key.defaultValue as String?)
            if (number == null || number.trim().isEmpty()) {
                return number
            }
            val builder = StringBuilder(number)
            // A "+" anywhere blocks the prefix; "41 79" becomes "+41 79".
            if (builder.indexOf("+") == -1) {
                builder.insert(0, "+")
            }
            return builder.toString()
        }

        fun isSameNumber(
            number: String?,
            info: PreferenceStore
        ) = when (number) {
            null -> false
            else -> {
                val parsed = parse(number)
                val stored = phoneNumberFrom(info)
                // The null check matters because a null parse and a null stored number would
                // otherwise compare equal.
                parsed != null && parsed == stored
            }
        }

        fun formatNational(number: String?) =
            format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

        fun formatInternational(number: String?) =
            format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

        private fun format(number: String?, format: PhoneNumberUtil.PhoneNumberFormat): String? =
            if (number == null || number.trim().isEmpty()) {
                number
            } else {
                try {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    val decoded = arrayOfNulls<Any>(1)
                    decode(intArrayOf(0, 2, 0, 0), byteArrayOf(1, 1), false, decoded)
                    val phoneNumber = phoneUtil.parse(number, (decoded[0] as String).intern())
                    // Text that fails to parse is returned unchanged by the catch below, so
                    // callers may get unformatted input back.
                    PhoneNumberUtil.getInstance().format(phoneNumber, format)
                } catch (e: NumberParseException) {
                    number
                }

            }

        fun normalize(number: String?): String? =
            formatInternational(number)?.replace(" ", "")


        fun reformat(text: TextView?): Boolean {
            text ?: return false
            val oldText = text.text.toString()
            val newText = formatInternational(oldText)
            // The comparison ignores case, and the text is assigned only when it differs, so the
            // return value tells whether the view was changed.
            return if (!oldText.equals(newText, ignoreCase = true)) {
                text.text = newText
                true
            } else {
                false
            }
        }

        fun moveCursorToEnd(editText: EditText?) {
            editText?.let {
                // The cursor jumps to the end only when reformatting actually changed the text.
                if (reformat(it)) it.setSelection(it.text.length)
            }
        }

        fun digitsOnly(number: String?) =
            number?.replace(Regex("[^\\d]"), "")?.replace(" ", "")?.trim()?.replace(Regex("^00"), "")
                ?: ""

        fun toE164(number: String?) =
            if (number == null || number.trim().isEmpty()) {
                ""
            } else {
                "+${number.replace(Regex("\\D"), "")}"
            }

        // Decodes a string out of [encodedChars] and stores it in out[0].
        private fun decode(offsets: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The lock is required because DecoderState.index is a shared loop counter that
            // overlapping calls would corrupt.
            val result = synchronized(DecoderState.lock) {
                val start = offsets[0]
                val length = offsets[1]
                val shift = offsets[2]
                val rotation = offsets[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecoderState.index = 0
                    var previous = '\u0000'
                    while (DecoderState.index < length) {
                        // flags needs at least `length` entries, since it is read once per char.
                        if (flags[DecoderState.index].toInt() == 1) {
                            decoded[DecoderState.index] =
                                ((chars[DecoderState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecoderState.index] =
                                ((chars[DecoderState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecoderState.index]
                        DecoderState.index++
                    }
                    chars = decoded
                }
                // Moves the first `rotation` chars to the end: with length 5 and rotation 2,
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecoderState.index = 0
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1]
                        DecoderState.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    DecoderState.index = 0
                    while (DecoderState.index < length) {
                        // Subtracts offsets[2], the same value checked as shift above.
                        chars[DecoderState.index] = (chars[DecoderState.index].code - offsets[2]).toChar()
                        DecoderState.index++
                    }
                }
                String(chars)
            }
            out[0] = result
        }
    }

    /**
     * The constructor is private, so instances come only from create.
     */
    class Factory private constructor(
        private val provider: Provider<PreferenceStore>,
        private val firstObjectProvider: Provider<Any>,
        private val secondObjectProvider: Provider<Any>,
        private val dispatcherProvider: Provider<DispatcherProvider>
    ) : dagger.internal.Factory {

        /**
         * Builds a new PreferenceRepository on every call, pulling each provider at that moment.
         */
        override fun get() =
            PreferenceRepository(
                provider.get(),
                firstObjectProvider.get(),
                secondObjectProvider.get(),
                dispatcherProvider.get()
            )

        /**
         * Creates a new instance of the factory.
         */
        companion object {

            // Passes the four providers to the constructor in the same order.
            fun create(
                applicationContextModuleProvider: Provider<PreferenceStore>,
                fragmentProvider: Provider<Any>,
                providesResourcesWrapperProvider: Provider<Any>,
                fragmentGlideImageLoaderProvider: Provider<DispatcherProvider>
            ) = Factory(
                applicationContextModuleProvider,
                fragmentProvider,
                providesResourcesWrapperProvider,
                fragmentGlideImageLoaderProvider
            )
        }
    }
}
