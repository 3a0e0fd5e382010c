/*
 * Routes a Material text field's key listener and input connection through an emoji2
 * EmojiEditTextHelper, so that typed and committed emoji are processed by that library.
 */
package ch.melrivel.payment.ui.components

import android.content.Context
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.emoji2.viewsintegration.EmojiEditTextHelper

import ch.melrivel.payment.R

import com.google.android.material.textfield.TextInputEditText

open class EmojiTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) :
    TextInputEditText(context, attrs, defStyleAttr) {

    private val emojiEditTextHelper: EmojiEditTextHelper by lazy { EmojiEditTextHelper(this) }

    init {
        // Setting the superclass's own listener again sends it through the override below, which
        // wraps it.
        keyListener = super.getKeyListener()
    }

    override fun setKeyListener(input: KeyListener?) {
        // A null listener is passed on unwrapped.
        super.setKeyListener(if (input == null) null else emojiEditTextHelper.getKeyListener(input))
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        emojiEditTextHelper.onCreateInputConnection(super.onCreateInputConnection(outAttrs), outAttrs)
}
