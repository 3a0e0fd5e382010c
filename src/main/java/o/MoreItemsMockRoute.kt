/*
 * Fills a typed Response with a path, status 200 and a fixed list of three more-list items. The
 * path comes from decryptString, which borrows the seed, index and lock of the shared
 * StringDecoderState together with this object's own decryptKey.
 */
package o

import ch.melrivel.scheme.sdk.model.FindMelrivelMoreItemsResponse
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem

object MoreItemsMockRoute : Function1<Response<FindMelrivelMoreItemsResponse>, Unit> {
    override fun invoke(response: Response<FindMelrivelMoreItemsResponse>) = response.run {
        // Interning the decoded path makes equal paths share one String instance.
        requestPath = 49957.decryptString("").intern()
        responseCode = 200
        body = FindMelrivelMoreItemsResponse().apply {
            // Items keep this list order: Parking, Order coffee, then Digital vouchers; each is
            // unstaged and has an empty in-app link.
            items = listOf(
                MelrivelMoreListItem().apply {
                    messageTypeId =""
                    iconPath = ""
                    title = "Parking"
                    description = "Start your parking period with GPS without having to go the parking meter."
                    inAppLink =  ""
                    isStaged = false
                },
                MelrivelMoreListItem().apply {
                    messageTypeId =""
                    iconPath = "034ae601-2f90-456d-a689-80680888284d/img/default-2022-08-24-11-24-50"
                    title = "Order coffee"
                    description = "Order your favorite Brewlane capsules directly to your home."
                    inAppLink =  ""
                    isStaged = false
                },
                MelrivelMoreListItem().apply {
                    messageTypeId =""
                    iconPath = ""
                    title = "Digital vouchers"
                    description = "Buy or gift vouchers and credit from numerous providers."
                    inAppLink =  ""
                    isStaged = false
                }
            )
        }
    }

    // Decodes an obfuscated string using the shared scratch state of StringDecoderState and this route's key
    private fun Int.decryptString(encoded: String): String {
        val chars = encoded.toCharArray()
        // Seed and index live in StringDecoderState, which SpotlightMessagesRoute also writes, so
        // the whole loop holds its lock; without it another thread could reset the index
        // mid-decode.
        return synchronized(StringDecoderState.lock) {
            StringDecoderState.seed = this
            val decoded = CharArray(chars.size)
            StringDecoderState.index = 0
            while (StringDecoderState.index < chars.size) {
                // Each char code is XORed with index times seed, widened to Long, XORed with
                // decryptKey, then narrowed to its low 16 bits; at index 0 the seed term is zero,
                // so only the key acts.
                decoded[StringDecoderState.index] = ((chars[StringDecoderState.index].code xor StringDecoderState.index * StringDecoderState.seed).toLong() xor decryptKey).toInt().toChar()
                StringDecoderState.index++
            }
            String(decoded)
        }
    }

    private var decryptKey = -1392038064503574012L
}
