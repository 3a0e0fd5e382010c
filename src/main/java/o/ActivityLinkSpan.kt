/*
 * Clickable text span that, when tapped, starts the activity class it was built with, using the
 * stored context.
 */
package o

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View

internal class ActivityLinkSpan(
    private val context: Context,
    private val target: Class<*>
) : ClickableSpan() {

    override fun onClick(view: View) {
        context.startActivity(Intent(context, target))
    }
}
