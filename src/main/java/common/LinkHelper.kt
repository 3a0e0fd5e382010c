package common

import android.widget.TextView
import o.TextLinkHelper
import javax.inject.Inject

/**
 * Turns the links in a legal text into tappable ones, as o.TextLinkHelper does (the screens call
 * it on an injected instance).
 */
class LinkHelper @Inject constructor() {
    fun linkify(view: TextView) {
        TextLinkHelper.linkify(view)
    }
}
