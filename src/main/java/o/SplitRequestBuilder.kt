/*
 * Turns split participants into money request objects, one per participant other than the
 * initiator. buildRequests first demands exactly one initiator and throws P2PError otherwise. Each
 * request gets the formatted display name, the amount, the phone number and a currency string
 * built at run time by decodeString. decodeString holds StringCipher.lock because it works through
 * shared cursor and position fields.
 */
package o

import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyBaseType
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError

@JvmField
var splitRequestCipherKey: Long = -3832841397932308110L

private const val TAG = "business"

fun buildRequests(participants: List<SplitParticipant>): List<P2PRequestMoneyBaseType> {
    // singleOrNull gives null both for no initiator and for several, and either case throws.
    participants.singleOrNull { it.isInitiator } ?: missingInitiator()
    return buildRequestTypes(participants)
}

private fun missingInitiator(): Nothing = throw P2PError(TAG, "Initiator not found in the list stopping p2p request split")

private fun buildRequestTypes(participants: List<SplitParticipant>): List<P2PRequestMoneyBaseType> =
    participants.filter { !it.isInitiator }.map { participant ->
        P2PRequestMoneyBaseType().apply {
            moneySender = formatDisplayName(participant.contact.displayName)
            requestedAmount = CurrencyAmount().apply {
                amount = participant.amount
                val offset = ViewConfiguration.getFadingEdgeLength() shr 16
                val encoded = charArrayOf('\uf5b9', '\uf5fa', '\u475f', '\u2189', '\u0e65', '\ub32b', '\ua184')
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, encoded, out)
                currency = (out[0] as String).intern()
            }
            moneySenderMobileNumber = participant.contact.phoneNumber
        }
    }

// Decodes an obfuscated string constant into out[0]
private fun decodeString(offset: Int, encoded: CharArray, out: Array<Any?>) {
    // The lock guards the shared cursor and position fields. The first four characters returned by
    // unscramble act as a repeating key: each later character is XORed with one of them and with
    // its position times splitRequestCipherKey. Only the characters after the first four are
    // returned.
    val decoded = synchronized(StringCipher.lock) {
        val chars = StringCipher.unscramble(splitRequestCipherKey, encoded, offset)
        StringCipher.cursor = 4
        while (StringCipher.cursor < chars.size) {
            StringCipher.position = StringCipher.cursor - 4
            chars[StringCipher.cursor] = (chars[StringCipher.cursor].code.toLong()
                xor chars[StringCipher.cursor % 4].code.toLong()
                xor (StringCipher.position * splitRequestCipherKey)).toInt().toChar()
            StringCipher.cursor++
        }
        String(chars, 4, chars.size - 4)
    }
    out[0] = decoded
}
