package ch.melrivel.payment.ui.components.amountfields

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.MelrivelTextInputEditText
import common.OnInputFormattedListener
import java.math.BigDecimal

class AmountTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : MelrivelTextInputEditText(context, attrs, defStyleAttr), AmountEditFieldContract.Component {

    override fun getDisplayedTextLength(): Int = text?.length ?: 0

    private val manager: AmountEditFieldManager
    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private val focusChangeListeners = HashSet<OnFocusChangeListener>()
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* unused */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /* unused */
        }

        override fun afterTextChanged(s: Editable?) {
            val inputText = s?.toString() ?: ""
            // Selection is read from the view after the edit, so the manager sees the cursor
            // position that matches the new text.
            manager.onTextChanged(inputText, selectionStart, selectionEnd)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountTextInputEditText)
        // Indices follow the declared order of the styleable's attributes; a missing fraction
        // digits attribute defaults to 3, allowEmpty to true and noNegativeAmounts to false.
        val fractionDigits = typedArray.getInt(2, 3)
        val allowEmpty = typedArray.getBoolean(0, true)
        val noNegativeAmounts = typedArray.getBoolean(1, false)
        typedArray.recycle()

        // Built before the focus listener and text watcher are attached, because both call into
        // the manager.
        manager = AmountEditFieldManager(this, fractionDigits, allowEmpty)

        if (noNegativeAmounts) {
            // strip minus signs from any typed or pasted input
            filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> source?.replace("[-]".toRegex(), "") })
        }

        // Replaces any listener set before this point; callers outside should use
        // addOnFocusChangeListener, since assigning onFocusChangeListener again would bypass the
        // manager's focus handling.
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            val text = text?.toString() ?: ""
            if (hasFocus) {
                manager.onFocus(text)
            } else {
                manager.onFocusLost(text)
            }

            // Extra listeners run after the manager has handled the focus change, and receive this
            // view rather than the one passed in.
            focusChangeListeners.forEach { listener -> listener.onFocusChange(this, hasFocus) }
        }

        // Registered from init so the watcher is active from construction; unregister lets the
        // manager detach it, for example while setting text itself.
        register()
    }

    override fun register() {
        addTextChangedListener(textWatcher)
    }

    override fun unregister() {
        removeTextChangedListener(textWatcher)
    }

    /**
     * Add an [OnInputFormattedListener] to be notified by the listener when a new input is triggered.
     * The last change might have triggered a new formatting in this text field.
     */
    fun addOnInputFormattedListener(listener: OnInputFormattedListener) {
        manager.addOnInputFormattedListener(listener)
    }

    /**
     * Removes the specified [OnInputFormattedListener] so it no longer gets notified when a new input is
     * triggered.
     */
    fun removeOnInputFormattedListener(listener: OnInputFormattedListener) {
        manager.removeOnInputFormattedListener(listener)
    }

    /**
     * Removes all attached [OnInputFormattedListener].
     */
    fun removeOnInputFormattedListeners() {
        manager.removeOnInputFormattedListeners()
    }

    fun addOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.add(listener)
    }

    fun removeOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListeners.remove(listener)
    }

    fun removeOnFocusChangeListeners() {
        focusChangeListeners.clear()
    }

    /**
     * Get the amount represented by the text in the edit text.
     *
     * @return The amount represented by the text
     */
    fun getRepresentedAmount(): BigDecimal? {
        return manager.representedAmount
    }
}
