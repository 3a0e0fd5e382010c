/*
 * Click handler that copies one fixed string to the clipboard as plain text.
 */
package o

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(value))
    }
}
