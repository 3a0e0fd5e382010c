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

    // The text of resId with the terms and data protection titles in it, each a link to its screen.
    fun setTextWithLink(view: TextView, resId: Int) {
        TextLinkHelper().setLegalLinks(view, resId)
    }
}
