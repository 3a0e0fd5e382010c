/*
 * A single-argument function object that fills a result holder with a canned account summary. The
 * summary has a request path, an automatic confirmation limit of 40 whose currency comes from
 * decodeString, P2P settings with P2P and default receiving enabled, and a challenges summary
 * holding one demo badge. invoke casts its argument and hands it to fillAccountSummary. counterA
 * and counterB are stepped modulo 128 around that call and choose the return branch. decodeString
 * reads decryptKey, which initKeys assigns from the init block before any call, and locks XorState
 * because its key and index are shared.
 */
package o

import android.os.Process

import ch.melrivel.scheme.sdk.model.AccountSummaryResponse
import ch.melrivel.scheme.sdk.model.Badge
import ch.melrivel.scheme.sdk.model.ChallengesSummary
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse

import java.math.BigDecimal

import kotlin.jvm.internal.Lambda

object FastForward1 : Lambda<Any?>(1), Function1<Any?, Any?> {
    private var counterA = 1
    private var counterB = 0

    var decryptKey = 0L

    init {
        try {
            initKeys()
        } catch (e: Exception) {
            throw e
        }
        // With counterA starting at 1, this sets counterB to 64, and the modulo keeps both
        // counters within 0..127.
        counterB = (counterA + 63) % 128
        val i1 = (counterA + 63) % 2
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterA + 39
        counterB = i % 128
        val i1 = i % 2
        // Only the ResultHolder class is checked by this cast; the AccountSummaryResponse type
        // argument is erased, so a holder of another type passes here.
        fillAccountSummary(p1 as ResultHolder<AccountSummaryResponse>)
        val result = Unit
        val i2 = counterB + 101
        // On the first call i is 40, fillAccountSummary sets counterB to 86, and this yields 187 %
        // 128 = 59; 187 is odd, so the early return below is taken.
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            return result
        }
        // Only reached for an even counter, which the counter arithmetic never produces
        (null as FastForward1?)!!.superHashCode()
        return result
    }

    private fun fillAccountSummary(responseHolder: ResultHolder<AccountSummaryResponse>) {
        responseHolder.path = "smartphone/service/v22/accountSummary"
        val automaticConfirmationLimit = CurrencyAmount().apply {
            amount = BigDecimal.valueOf(40L)
            // getThreadPriority gives a niceness in -20..19, so adding 20 gives 0..39 and shifting
            // right by 6 yields 0, making the key 38821.
            currency = decodeString(
                secondCounter = ((Process.getThreadPriority(0) + 20) shr 6) + 38821,
                chars = charArrayOf(),
            ).intern()
        }
        val p2PSettings = P2PSettingsResponse().apply {
            isP2PEnabled = true
            isDefaultReceivingAccount = true
            otherAccountsRegistered = false
            hasDefaultReceivingAccount = true
        }

        val challengesSummary = ChallengesSummary().apply {
            totalNumberOfBadges = 1
            latestBadges = listOf(
                Badge().apply {
                    contentId = ""
                    badgeImageUrl = ""
                    title = "Demo Badge"
                    rewardDescriptionHtml = "<p>Mira&nbsp;rewarding description</p>\n"
                    rewardingHeadline = "Demo rewarding headline"
                    description = "<p>Mira&nbsp;description</p>\n"
                },
            )
        }

        responseHolder.body = AccountSummaryResponse().apply {
            this.automaticConfirmationLimit = automaticConfirmationLimit
            this.p2pSettings = p2PSettings
            this.challengesSummary = challengesSummary
        }
        counterB = (counterA + 85) % 128
        val i2 = (counterA + 85) % 2
    }

    // Decodes an obfuscated string with a position-dependent XOR
    private fun decodeString(secondCounter: Int, chars: CharArray): String =
        synchronized(XorState.lock) {
            XorState.key = secondCounter
            val decoded = CharArray(chars.size)
            // key and index live in the shared XorState object, so only the lock held here keeps
            // concurrent decodes from overwriting each other's loop position.
            XorState.index = 0
            while (XorState.index < chars.size) {
                decoded[XorState.index] =
                    ((chars[XorState.index].code xor (XorState.index * XorState.key)).toLong() xor decryptKey).toInt().toChar()
                XorState.index++
            }
            String(decoded)
        }

    /**
     * Calls Any.hashCode through super, bypassing any override this object could have.
     */
    private fun superHashCode(): Int = super.hashCode()

    internal fun initKeys() {
        decryptKey = -5954500830891151610L
    }
}
