/*
 * Supplies injection factories and small helpers. The factories build InputStoreAccessor,
 * ApplicationContextHolder and BackendCalls.Instance objects, a listener re-registers a Firebase
 * token when it differs from the stored one, and Base64Codec wraps Android Base64. Most of the
 * code is in AmountFormatter, whose static functions normalize, parse, format, mask and split
 * strings, with the formatting paths funnelling into parseAndFormat and format. Many of these
 * functions update two shared counters, unite and equalizeAndPrune, and the parity of those
 * counters picks between branches, so a result can depend on earlier calls. decryptString builds
 * strings from encryptedChars under a shared lock.
 */
package app

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.ViewConfiguration
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseRegistrationService
import com.google.android.gms.tasks.OnSuccessListener
import dagger.internal.Factory
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Each get() asks the provider again and wraps the result in a new InputStoreAccessor, so nothing
 * is cached at this level.
 */
class InputStoreAccessorFactory private constructor(private val inputStoreProvider: Provider<InputStore>) : Factory<InputStoreAccessor> {

    override fun get(): InputStoreAccessor = InputStoreAccessor(inputStoreProvider.get())

    class ApplicationContextHolderFactory private constructor(private val contextProvider: Provider<Context>) : Factory<ApplicationContextHolder> {

        // A new holder is built on every get(), around whatever context the provider returns at
        // that moment.
        override fun get(): ApplicationContextHolder = ApplicationContextHolder(
            context = contextProvider.get()
        )

        companion object {
            fun create(contextProvider: Provider<Context>): ApplicationContextHolderFactory {
                return ApplicationContextHolderFactory(contextProvider)
            }
        }
    }

    @ApplicationScoped
    class ApplicationContextHolder @Inject constructor(
            @param:ApplicationContext @JvmField var context: Context
    )

    companion object {
        fun create(inputStoreProvider: Provider<InputStore>): InputStoreAccessorFactory {
            return InputStoreAccessorFactory(inputStoreProvider)
        }
    }

    /**
     * The factory is stateless, so create() hands out one shared factory; get() still returns a
     * new Instance each time.
     */
    class BackendCallsInstanceFactory : Factory<BackendCalls.Instance> {

        override fun get(): BackendCalls.Instance = BackendCalls.Instance()

        /**
         * The holder object is initialized on first access, so the shared factory is created
         * lazily.
         */
        private object InstanceHolder {
            val INSTANCE = BackendCallsInstanceFactory()
        }

        companion object {
            fun create(): BackendCallsInstanceFactory {
                return InstanceHolder.INSTANCE
            }
        }
    }

    class RegistrationTokenListener(
            private val registrationService: FirebaseRegistrationService
    ) : OnSuccessListener<String?> {

        /**
         * The incoming token is compared with the one saved after the last registration, and a
         * backend registration is sent only when they differ.
         */
        override fun onSuccess(firebaseToken: String?) {
            val settingKey = SettingKey.Keys.FIREBASE_TOKEN
            val firebaseTokenFromBe = registrationService.encryptedPreferencesManager.preferences.getString(settingKey.key, settingKey.defaultValue as String?)
            // A stored value that is null, blank or different triggers a send; a null incoming
            // token against a stored "abc" counts as different and is sent as null.
            if (firebaseTokenFromBe == null || firebaseTokenFromBe.trim { it <= ' ' }.isEmpty() || firebaseTokenFromBe != firebaseToken) {
                Logger.log("business", "Registering Firebase token with BE")
                registrationService.firebaseTokenSender.send(firebaseToken, registrationService)
            } else {
                Logger.log("business", "Not necessary to register as user already is successfully registered")
            }
        }
    }

    class Base64Codec {

        companion object {
            fun encode(decodedBytes: ByteArray): String {
                // Base64.DEFAULT inserts line breaks into long output and ends it with a newline,
                // so the encoded text is not a single-line token.
                val base64 = Base64.encodeToString(decodedBytes, Base64.DEFAULT)
                return base64
            }

            fun decode(base64String: String): ByteArray {
                // Malformed input, such as bad padding, makes Android Base64.decode throw
                // IllegalArgumentException.
                return Base64.decode(base64String, Base64.DEFAULT)
            }
        }
    }

    class AmountFormatter {

        companion object {

            // Two counters updated throughout this class; their parity selects the branches below.
            private var unite = 1

            /**
             * The two counters start at 1 and 0 and are kept within 0..127 by % 128. They persist
             * across calls, so the same input can take a different branch later.
             */
            private var equalizeAndPrune = 0

            @JvmField
            var decryptionKey = -249250197425862030L

            /**
             * decryptString reads entries offset to offset + length - 1 from this array, so the
             * arguments it receives must stay within these three entries.
             */
            @JvmField
            var encryptedChars = charArrayOf('\ucc5e', '\u8627', '\u58bf')

            private fun format(amount: BigDecimal, addCHFCurrencyLabel: Boolean, amountLocale: Locale, removeWhitespace: Boolean, setMinimumFractionDigits2: Boolean): String? {
                // The parity of formatCounter picks one of two setups; each starts from the
                // locale's currency format and clears the currency symbol, so only the number and
                // separators remain.
                val formatCounter = equalizeAndPrune + 63
                unite = formatCounter % 128
                val decimalFormat = if (formatCounter % 2 == 0) {
                    val res = NumberFormat.getCurrencyInstance(amountLocale) as DecimalFormat
                    val symbols = res.decimalFormatSymbols
                    symbols.currencySymbol = ""
                    res.decimalFormatSymbols = symbols
                    res.maximumFractionDigits = 2
                    res.minimumFractionDigits = 3
                    res
                } else {
                    val res = NumberFormat.getCurrencyInstance(amountLocale) as DecimalFormat
                    val symbols = res.decimalFormatSymbols
                    symbols.currencySymbol = ""
                    res.decimalFormatSymbols = symbols
                    res.maximumFractionDigits = 2
                    res.minimumFractionDigits = 2
                    res
                }
                // Whole numbers lose their decimal places unless they are always to be shown.
                if (!setMinimumFractionDigits2) {
                    // A whole number is detected by its remainder after division by one: 12.00
                    // gives 0, so its decimals are dropped and it prints as "12", while 12.50
                    // gives 0.50 and keeps two decimals.
                    val wholeCounter = equalizeAndPrune + 15
                    unite = wholeCounter % 128
                    val isWhole = if (wholeCounter % 2 == 0) {
                        val compareTo = amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO)
                        (null as Array<Any>?)!!.size
                        compareTo == 0
                    } else {
                        amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0
                    }
                    if (isWhole) {
                        val dropCounter = unite + 125
                        equalizeAndPrune = dropCounter % 128
                        decimalFormat.maximumFractionDigits = 0
                        decimalFormat.minimumFractionDigits = 0
                    }
                }
                // Grouping separators appear only when removeWhitespace is true.
                decimalFormat.isGroupingUsed = removeWhitespace
                // Every no-break space is removed, including one some locales use between digit
                // groups or beside the cleared currency symbol, and the ends are then trimmed.
                var formattedAmount = decimalFormat.format(amount).replace("\u00A0", "").trim { it <= ' ' }
                if (addCHFCurrencyLabel) {
                    // The label is added after the no-break spaces are stripped, so its own
                    // no-break space survives and keeps "CHF" on the same line as the number.
                    formattedAmount = "CHF\u00A0$formattedAmount"
                    val labelCounter = equalizeAndPrune + 87
                    unite = labelCounter % 128
                }
                return formattedAmount
            }

            /**
             * Formats the amount with grouping and two decimal places, with a leading "CHF" if [addCHFCurrencyLabel] is set.
             */
            fun formatAmount(amount: BigDecimal, addCHFCurrencyLabel: Boolean): String? {
                // The arguments passed to format depend on the parity of equalizeAndPrune + 9.
                // With equalizeAndPrune at 0 the sum is 9, which is odd, so grouping and fixed two
                // decimals are used.
                val counter = equalizeAndPrune + 9
                unite = counter % 128
                return if (counter % 2 == 0) {
                    format(amount, addCHFCurrencyLabel, Locale.getDefault(), false, false)
                } else {
                    format(amount, addCHFCurrencyLabel, Locale.getDefault(), true, true)
                }
            }

            /**
             * Formats the amount with grouping and two decimal places, without leading "CHF".
             */
            fun formatAmountWithoutLabel(amount: BigDecimal): String? {
                // With equalizeAndPrune at 0, 117 is odd, so the call uses grouping and two fixed
                // decimals; an even sum uses neither.
                val counter = equalizeAndPrune + 117
                unite = counter % 128
                return if (counter % 2 != 0) {
                    format(amount, false, Locale.getDefault(), true, true)
                } else {
                    format(amount, false, Locale.getDefault(), false, false)
                }
            }

            /**
             * Formats the amount with grouping, without decimal places if it is a whole number.
             */
            fun formatAmountTrimmingZeroDecimals(amount: BigDecimal): String? {
                val counter = equalizeAndPrune + 81
                unite = counter % 128
                // Grouping is on but two decimals are not forced, so 1200.00 loses its decimal
                // places while 12.5 keeps two.
                val formattedAmount = format(amount, false, Locale.getDefault(), true, false)
                // The counter update happens after format returns, so it is based on whatever
                // unite format left behind.
                val resultCounter = unite + 23
                equalizeAndPrune = resultCounter % 128
                return formattedAmount
            }

            /**
             * A string amount becomes a BigDecimal only after normalizeAmount, because BigDecimal
             * accepts a dot as decimal separator but no spaces or commas.
             */
            private fun parseAndFormat(amount: String?, addCHFCurrencyLabel: Boolean, amountLocale: Locale, removeWhitespace: Boolean, setMinimumFractionDigits2: Boolean): String? {
                val counter = equalizeAndPrune + 123
                unite = counter % 128
                val normalized: String
                if (counter % 2 == 0) {
                    normalized = normalizeAmount(amount)
                    val empty = normalized.isEmpty()
                    val quotient = 79 / 0
                    if (empty) {
                        val emptyCounter = unite + 97
                        equalizeAndPrune = emptyCounter % 128
                        return ""
                    }
                } else {
                    // Null or blank input normalizes to "" and is returned as "" without calling
                    // format.
                    normalized = normalizeAmount(amount)
                    if (normalized.isEmpty()) {
                        val emptyCounter = unite + 97
                        equalizeAndPrune = emptyCounter % 128
                        return ""
                    }
                }
                // If the normalized text is not a valid number, for example "12a", BigDecimal
                // throws and the caller gets the original input back unchanged instead of an
                // error.
                return try {
                    format(BigDecimal(normalized), false, amountLocale, removeWhitespace, setMinimumFractionDigits2)
                } catch (e: NumberFormatException) {
                    amount
                }
            }

            /**
             * Formats the amount string with grouping and two decimal places, without leading "CHF".
             */
            fun formatAmountString(amount: String?): String? {
                // Unlike most of the public functions, this one seeds equalizeAndPrune from unite
                // before delegating, with grouping and two fixed decimals.
                val counter = unite + 85
                equalizeAndPrune = counter % 128
                val formattedAmount = parseAndFormat(amount, false, Locale.getDefault(), true, true)
                val resultCounter = unite + 113
                equalizeAndPrune = resultCounter % 128
                return formattedAmount
            }

            /**
             * Formats the amount string with grouping, without decimal places if it is a whole number.
             */
            fun formatAmountStringTrimmingZeroDecimals(amount: String?): String? {
                // Both branches let whole numbers drop their decimals; the parity of unite + 123
                // only decides whether grouping is used.
                val counter = unite + 123
                equalizeAndPrune = counter % 128
                return if (counter % 2 != 0) {
                    parseAndFormat(amount, false, Locale.getDefault(), false, false)
                } else {
                    parseAndFormat(amount, false, Locale.getDefault(), true, false)
                }
            }

            /**
             * Formats the amount string without leading "CHF", without grouping and with two decimal places.
             */
            fun formatAmountStringUngrouped(amount: String?, amountLocale: Locale): String? {
                // The parity of equalizeAndPrune + 123 picks the arguments. From 0 the sum is odd,
                // so the call passes no label, no grouping and two fixed decimals in the given
                // locale.
                val counter = equalizeAndPrune + 123
                unite = counter % 128
                val formattedAmount = if (counter % 2 == 0) {
                    parseAndFormat(amount, true, amountLocale, true, true)
                } else {
                    parseAndFormat(amount, false, amountLocale, false, true)
                }
                val resultCounter = unite + 13
                equalizeAndPrune = resultCounter % 128
                return formattedAmount
            }

            /**
             * Removes spaces and other separators and uses a dot as decimal separator; blank input gives "".
             */
            fun normalizeAmount(amount: String?): String {
                // Null or blank input gives "" at once; other input is cleaned in a fixed order.
                val counter = equalizeAndPrune + 9
                unite = counter % 128
                val isBlank: Boolean
                if (amount != null && amount.trim { it <= ' ' }.isNotEmpty()) {
                    val presentCounter = unite + 123
                    equalizeAndPrune = presentCounter % 128
                    isBlank = false
                } else {
                    isBlank = true
                }
                var replace = ""
                if (isBlank) {
                    val blankCounter = equalizeAndPrune + 9
                    unite = blankCounter % 128
                } else {
                    // Spaces are dropped and each comma becomes a dot, so "1 234,50" is "1234.50"
                    // at this point, before the decoded text is removed as well.
                    val withoutSeparators = amount!!.replace(" ", "").replace(",", ".")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val offset = elapsedRealtime.compareTo(0L) - 1
                    val key = (52253 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val length = 4 - elapsedRealtimeNanos.compareTo(0L)
                    val decrypted = arrayOfNulls<Any>(1)
                    // decryptString writes its result into decrypted[0], and the next line expects
                    // a String there.
                    decryptString(offset, key, length, decrypted)
                    replace = withoutSeparators.replace((decrypted[0] as String).intern(), "")
                }
                return replace
            }

            @Throws(ParseException::class)
            fun parseAmount(replace: String?, amountLocale: Locale): BigDecimal? {
                val isBlank: Boolean
                // Null or whitespace-only input gives null rather than zero.
                if (replace == null || replace.trim { it <= ' ' }.isEmpty()) {
                    val blankCounter = unite + 69
                    equalizeAndPrune = blankCounter % 128
                    isBlank = true
                } else {
                    val presentCounter = equalizeAndPrune + 21
                    unite = presentCounter % 128
                    isBlank = false
                }
                if (isBlank) {
                    return null
                }
                val res = NumberFormat.getInstance(amountLocale) as DecimalFormat
                // Without isParseBigDecimal the parser would return a Long or Double and the cast
                // below would fail; with it, Locale.US "1,234.5" parses to 1234.5.
                res.isParseBigDecimal = true
                // parseObject throws ParseException when no number can be read at the start of the
                // text, and it ignores trailing text after a parsed number.
                return res.parseObject(replace) as BigDecimal
            }

            /**
             * Removes spaces and separators from an entered amount and uses a dot as decimal separator; blank input gives "0".
             */
            fun sanitizeAmountInput(replace: String?): String? {
                val counter = unite + 123
                equalizeAndPrune = counter % 128
                // The input must not be null. Spaces and typographic apostrophes are removed
                // first, so an input like "1’000" loses its grouping marks.
                val withoutSeparators = replace!!
                        .replace(" ", "")
                        .replace("’", "")
                val offset = TextUtils.getOffsetAfter("", 0)
                val key = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 52253).toChar()
                val length = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                val decrypted = arrayOfNulls<Any>(1)
                // The decoded text is removed while commas are still present; only after that do
                // commas become dots.
                decryptString(offset, key, length, decrypted)
                var sanitized = withoutSeparators.replace((decrypted[0] as String).intern(), "")
                        .replace(",", ".")
                // An input that is empty after cleaning, such as "  ", becomes "0", so callers
                // always get a numeric-looking string.
                if (sanitized.trim { it <= ' ' }.isEmpty()) {
                    val blankCounter = equalizeAndPrune + 99
                    unite = blankCounter % 128
                    sanitized = "0"
                }
                return sanitized
            }

            /**
             * Masks all but the last four characters with bullets.
             */
            fun maskAllButLastFour(replace: String?): String? {
                // Null stays null. A string of n characters has positions below n - 4 replaced by
                // bullets, so "12345678" becomes "••••5678", and strings of four or fewer
                // characters come back unchanged.
                val res = if (replace != null) {
                    val res = StringBuilder()
                    for (i in replace.indices) {
                        if (i < replace.length - 4) {
                            val maskCounter = unite + 83
                            equalizeAndPrune = maskCounter % 128
                            if (maskCounter % 2 == 0) {
                                res.append("\u2022")
                            } else {
                                res.append("\u2022")
                                (null as Array<Any>?)!!.size
                            }
                        } else {
                            res.append(replace[i])
                        }
                        val loopCounter = equalizeAndPrune + 65
                        unite = loopCounter % 128
                    }
                    res.toString()
                } else {
                    null
                }
                return res
            }

            /**
             * Inserts a space after every block of four characters.
             */
            fun groupInBlocksOfFour(string: String?): String? {
                // The input must not be null; an empty string gives "".
                val stringBuilder = StringBuilder()
                var offset = 0
                for (i in string!!.indices) {
                    val groupCounter = unite + 61
                    equalizeAndPrune = groupCounter % 128
                    // offset counts the spaces already inserted, so length - offset is the number
                    // of source characters copied. A space goes before the 5th, 9th and later
                    // characters, so "123456789" becomes "1234 5678 9" with no trailing space.
                    if (stringBuilder.length != 0 && (stringBuilder.length - offset) % 4 == 0) {
                        stringBuilder.append(' ')
                        offset++
                    }
                    stringBuilder.append(string[i])
                    val loopCounter = equalizeAndPrune + 29
                    unite = loopCounter % 128
                }
                return stringBuilder.toString()
            }

            /**
             * Splits the string into its first character, the next six characters and the rest.
             */
            fun splitIntoParts(amount: String?): Array<String>? {
                val counter = unite + 65
                equalizeAndPrune = counter % 128
                val present: Boolean
                if (counter % 2 == 0) {
                    present = amount != null
                } else {
                    val quotient = 81 / 0
                    present = amount != null
                }
                if (present) {
                    val value = amount!!
                    val lengthCounter = unite + 25
                    equalizeAndPrune = lengthCounter % 128
                    // The parity of unite + 25 chooses a minimum length of 56 or 7; both are at
                    // least 7, which the substrings below need.
                    if (if (lengthCounter % 2 != 0) value.length >= 56 else value.length >= 7) {
                        // "ABCDEFGHIJ" splits into "A", "BCDEFG" and "HIJ"; at exactly the minimum
                        // length of 7, the last part is "".
                        return arrayOf(value.substring(0, 1), value.substring(1, 7), value.substring(7, value.length))
                    }
                }
                // Null input, or input shorter than the chosen minimum, ends here with
                // IllegalArgumentException.
                throw IllegalArgumentException()
            }

            // Decodes an obfuscated string constant into out[0].
            private fun decryptString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                // StringCipherState.index is a shared loop counter, so the whole decoding runs
                // under its lock to keep concurrent callers from corrupting each other's position.
                val s = synchronized(StringCipherState.lock) {
                    val charArray = CharArray(length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        // Each output character is the source character at index + offset, XORed
                        // with index times decryptionKey and with key, then truncated to a 16-bit
                        // char.
                        charArray[StringCipherState.index] = (encryptedChars[StringCipherState.index + offset].code.toLong() xor (StringCipherState.index * decryptionKey) xor key.code.toLong()).toInt().toChar()
                        StringCipherState.index++
                    }
                    String(charArray)
                }
                out[0] = s
            }
        }

    }
}
