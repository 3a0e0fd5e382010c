/*
 * Tests whether a view is an enabled EditText whose input type isn't TYPE_NULL.
 */
@file:JvmName("KeyboardFriendlyScrollViewKt")

package ch.melrivel.payment.ui.components

import android.text.InputType
import android.view.View
import android.widget.EditText

fun isEditable(view: View?): Boolean {
    return view is EditText && view.isEnabled && view.inputType != InputType.TYPE_NULL
}
