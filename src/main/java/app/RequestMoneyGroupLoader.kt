/*
 * Builds a group money request from the selected contacts and sends it through the P2P service
 * inside the DataLoader's getResult lambda. The lambda turns the contacts into receivers and the
 * account into a sender, and takes the amount from the first selected contact. It attaches a GIF
 * content reference only when an id is given, and calls missingSelectedContact() if no contact is
 * selected. The currency code comes from the companion's decode, which runs under StringCipher's
 * lock. After loading, allResponsesDone inspects each receiver's order state in the result.
 */
package app

import android.media.AudioTrack
import ch.melrivel.scheme.sdk.model.ContentReference
import ch.melrivel.scheme.sdk.model.ContentReferenceSourceType
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyResponse
import java.util.UUID

class RequestMoneyGroupLoader(
    selectedContacts: List<SelectedContact>,
    p2PService: P2PService,
    account: Account,
    requestUUID: UUID,
    message: String?,
    picture: Picture?,
    gifReferenceId: String?
) : DataLoader<P2PGroupRequestMoneyResponse>(
    getResult = {
        val contacts = selectedContacts.toReceivers()
        val sender = account.toName()
        val amount = selectedContacts.find { it.selected }?.let {
            CurrencyAmount().apply {
                amount = it.amount
                // The sign passed to decode follows the sign of the minimum volume: a positive
                // value gives 1, 0.0f gives 0, and a negative value gives -1.
                val minVolume = AudioTrack.getMinVolume()
                currency = decode(
                    if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                    charArrayOf('\ued00', '\uffdc', '\u3ed2', '\ued43', '\u564c', '\u98c7', '\u6d24')
                ).intern()
            }
        } ?: missingSelectedContact()
        val gifReference = gifReferenceId?.let {
            ContentReference().apply {
                reference = it
                source = ContentReferenceSourceType.TENOR_GIF_ID
            }
        }

        p2PService.requestMoneyGroup(
            requestUUID = requestUUID,
            receivers = contacts,
            sender = sender,
            amount = amount,
            message = message,
            imageData = picture,
            contentReference = gifReference
        )
    }
) {
    override fun getLoadingState() = false

    // checkNotNull throws IllegalStateException when no result is loaded. A null response list
    // gives false, while an empty list gives true, because all() is vacuously true.
    fun allResponsesDone() = checkNotNull(state.result) { "Always check hasData before accessing result" }
        .p2pResponses?.let { responses ->
            responses.all {
                (it.orderState == OrderState.P2P_WAITING_CONFIRMATION
                        || it.orderState == OrderState.P2P_WAITING_CONFIRMATION_REMINDED
                        || it.orderState == OrderState.SUCCESSFUL
                        || it.orderState == OrderState.P2P_REQUEST_DECLINED)
            }
        } ?: false

    companion object {
        private const val decodeKey = 7065552650913425880L

        // Unmasks the prepared buffer with the key and drops its four-char header.
        private fun decode(sign: Int, chars: CharArray): String {
            // The index and offset are shared fields on StringCipher, so holding the lock stops
            // concurrent decodes from overwriting each other's loop position.
            return synchronized(StringCipher.lock) {
                val decoded = StringCipher.prepare(decodeKey, chars, sign)
                StringCipher.index = 4
                while (StringCipher.index < decoded.size) {
                    StringCipher.offset = StringCipher.index - 4
                    // Each char is XORed with header char index % 4 and with offset * decodeKey,
                    // and only the low 16 bits are kept. For example, index 6 uses header char 2
                    // and 2 * decodeKey, and the Long product may wrap.
                    decoded[StringCipher.index] =
                        ((decoded[StringCipher.index].code xor decoded[StringCipher.index % 4].code).toLong()
                                xor StringCipher.offset * decodeKey).toInt().toChar()
                    StringCipher.index++
                }
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
