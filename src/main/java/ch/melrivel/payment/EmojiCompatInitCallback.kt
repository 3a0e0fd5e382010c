/*
 * Receives the EmojiCompat initialization success and failure callbacks and ignores both.
 */
package ch.melrivel.payment

import androidx.emoji2.text.EmojiCompat

class EmojiCompatInitCallback : EmojiCompat.InitCallback() {
    override fun onInitialized() {}

    override fun onFailed(throwable: Throwable?) {}
}
