/*
 * Text field whose suggestion drop-down opens when a tap ends while the field has focus, and whose
 * cut, copy and paste menu actions go first to a handler that can be swapped. Actions the handler
 * does not take fall back to the standard text behaviour.
 */
package ch.melrivel.payment.ui.components.iban

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.MelrivelAutoCompleteTextView

open class IbanAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.autoCompleteTextViewStyle,
) :
    MelrivelAutoCompleteTextView(context, attributeSet, defStyle) {

    /**
     * Every action of the default handler returns false, so standard clipboard behaviour applies
     * until another handler is assigned.
     */
    var copyPasteHandler: CopyPasteHandler =
        object : CopyPasteHandler() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Checking isPopupShowing avoids reopening a list already shown; the event still goes
            // on to super so caret and focus handling keep working.
            if (!isPopupShowing && isFocused) {
                showDropDown()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val copyPasteWasHandled = when (id) {
            android.R.id.cut -> copyPasteHandler.cut()
            android.R.id.copy -> copyPasteHandler.copy()
            android.R.id.paste -> copyPasteHandler.paste()
            else -> false
        }
        // The `||` short-circuits, so super runs only when the handler returned false for this id.
        return copyPasteWasHandled || super.onTextContextMenuItem(id)
    }

    // Returning true marks the clipboard action as handled and skips the default behaviour.
    abstract class CopyPasteHandler {

        open fun copy(): Boolean = false

        open fun cut(): Boolean = false

        open fun paste(): Boolean = false
    }
}
