/*
 * Sends a DELETE request to the backend to unsubscribe from a loyalty and reports the result to a
 * LoyaltyUnsubscribeListener. unsubscribe checks both constructor fields and builds the path by
 * decoding a stored format string with decrypt and formatting loyaltyId into it. It then creates
 * and executes the request, passing this object as the response callback. The backend's answer
 * arrives through onSuccess or onError. A BackendModuleException raised while creating or
 * executing the request is reported to the listener as a technical error instead. decrypt works on
 * shared CipherState fields, so it runs inside CipherState.lock.
 */
package o

import android.view.KeyEvent

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException

import java.util.UUID

class LoyaltyUnsubscribeRequest(
    private var backendModule: BackendModuleCaller,
    private val listener: LoyaltyUnsubscribeListener?,
    private val loyaltyId: UUID?
) : ResponseCallback {
    /**
     * No response type is given, and onSuccess ignores responseObject.
     */
    override fun getResponseType(): Class<Void>? = null

    override fun onSuccess(
        responseItem: ResponseItem,
        responseObject: Any?,
        responseMeta: ResponseMetaDTO
    ) {
        notifyUnsubscribed()
    }

    override fun onError(
        responseItem: ResponseItem,
        error: BackendModuleError,
        responseMeta: ResponseMetaDTO
    ) {
        Logger.error(LOG_TAG, error as Throwable)
        // The !! holds because unsubscribe returns before execute when listener is null, so this
        // callback is only registered with a non-null listener.
        listener!!.onError(error)
    }

    fun unsubscribe() {
        // Both null checks only log and return, so the caller gets no callback at all.
        if (listener == null) {
            Logger.error(LOG_TAG, "Can't execute request if service fields are null")
            return
        }
        if (loyaltyId == null) {
            Logger.error(LOG_TAG, "Can't execute request if service fields are null")
            return
        }

        val httpRequestType = HttpRequestType.DELETE
        val encryptedPath = intArrayOf(
            -1823954589, 1019867967, -468353878, -1114032652, 2098020433, -1797687131, 1410444348, 1348103794,
            896928968, 645368521, 283207406, 611234393, 221841538, 498814474, 1251778257, -1662704011, 1405148850,
            2099831417, 1648858082, 1370696439, 1772727425, -1126614750, -276830756, 340526537, -1304938182,
            -523440489, 1517315244, 54212439, 208903445, 14678873
        )
        // The decoded template receives loyaltyId through String.format, which uses the UUID's
        // toString form.
        val path: String = String.format(
            decrypt(60 - (KeyEvent.getMaxKeyCode() shr 16), encryptedPath).intern(),
            loyaltyId
        )
        try {
            val request = backendModule.createRequest(
                path,
                httpRequestType,
                null,
                null,
                0
            )
            Logger.info(LOG_TAG, "Unsubscribing from loyalty: $loyaltyId")
            backendModule.execute(request, this)
        } catch (e: BackendModuleException) {
            Logger.error(LOG_TAG, e, "BE exception while unsubscribing from loyalty $loyaltyId")
            // Wrapping the exception means both failure paths end in listener.onError.
            listener.onError(BackendModuleTechnicalErrorLibraryError(e))
        }
    }

    private fun notifyUnsubscribed() {
        listener!!.onUnsubscribed()
    }

    companion object {
        private const val LOG_TAG = "LoyaltyModule"

        // Subkeys for decrypt(); placeholder value.
        @JvmField
        var stringKey = IntArray(18)

        // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher;
        // length is the number of characters of the result.
        private fun decrypt(length: Int, data: IntArray): String {
            val result: String
            synchronized(CipherState.lock) {
                val block = CharArray(4)
                // Each int becomes two chars, so 30 ints give room for 60 chars. data.size must be
                // even because every step reads index and index + 1.
                val chars = CharArray(data.size shl 1)
                // permuteKeys is given this copy, so whatever it changes never touches stringKey
                // for later calls.
                val keys = stringKey.copyOf()
                CipherState.index = 0
                while (CipherState.index < data.size) {
                    // Splitting each int into high and low 16-bit chars and recombining them gives
                    // back the same bits: 0x12345678 becomes chars 0x1234 and 0x5678, then left is
                    // 0x12345678 again.
                    block[0] = (data[CipherState.index] shr 16).toChar()
                    block[1] = data[CipherState.index].toChar()
                    block[2] = (data[CipherState.index + 1] shr 16).toChar()
                    block[3] = data[CipherState.index + 1].toChar()
                    CipherState.left = (block[0].code shl 16) + block[1].code
                    CipherState.right = (block[2].code shl 16) + block[3].code
                    CipherState.permuteKeys(keys)
                    // In each round, left is XORed with that round's key and mixed into right
                    // through roundFunction, then the halves swap.
                    for (round in 0 until 16) {
                        CipherState.left = CipherState.left xor keys[round]
                        CipherState.right = CipherState.roundFunction(CipherState.left) xor CipherState.right
                        val swap = CipherState.left
                        CipherState.left = CipherState.right
                        CipherState.right = swap
                    }
                    // Undoes the last round's swap and applies keys[16] and keys[17] as the final
                    // step.
                    val swap = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = swap xor keys[16]
                    CipherState.left = CipherState.left xor keys[17]
                    block[0] = (CipherState.left ushr 16).toChar()
                    block[1] = CipherState.left.toChar()
                    block[2] = (CipherState.right ushr 16).toChar()
                    block[3] = CipherState.right.toChar()
                    // The keys are permuted before and after each block, so every block starts
                    // from the key state left by the previous one.
                    CipherState.permuteKeys(keys)
                    chars[CipherState.index shl 1] = block[0]
                    chars[(CipherState.index shl 1) + 1] = block[1]
                    chars[(CipherState.index shl 1) + 2] = block[2]
                    chars[(CipherState.index shl 1) + 3] = block[3]
                    // Each block consumes two ints, and index shl 1 is its output offset: index 4
                    // writes chars 8 to 11.
                    CipherState.index += 2
                }
                // Throws if length exceeds chars.size. Otherwise the trailing chars of the last
                // block are cut off.
                result = String(chars, 0, length)
            }
            return result
        }
    }
}
