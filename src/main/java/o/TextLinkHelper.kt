/*
 * Styles and detects links in text shown in TextViews. The static helpers linkify a view,
 * underline a string and test text against a link pattern. setLegalLinks formats a resource string
 * with the terms and data protection titles, and makes each title open its own activity through
 * ActivityLinkSpan, underlined.
 */
package o

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.util.StateSet
import android.widget.TextView
import ch.melrivel.payment.R
import o.TermsAndConditionsActivity as TermsActivity
import java.util.regex.Pattern
import javax.inject.Inject

open class TextLinkHelper @Inject constructor() {

    companion object {

        private val PATTERN = Pattern.compile("[a-z0-9._]+@[a-z0-9.-]+\\.[a-z]{2,}|http://|https://|www\\.|[0-9+ ]{9,}")

        @JvmStatic
        fun linkify(view: TextView) {
            Linkify.addLinks(view, Linkify.ALL);
            val linkTextColor = view.context.getColor(R.color.linkTextColor)
            val textColor = view.context.getColor(R.color.iconActionButtonRipple)
            val drawable = android.graphics.drawable.StateListDrawable()
            // Both states use white, so the background stays white whether or not the view has
            // focus.
            drawable.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(Color.WHITE))
            drawable.addState(StateSet.WILD_CARD, ColorDrawable(Color.WHITE))
            view.background = drawable
            view.setLinkTextColor(linkTextColor)
            view.highlightColor = textColor
        }

        @JvmStatic
        fun underline(arg: String): Spanned {
            // The argument is wrapped in <u> tags and parsed as HTML, so any markup inside it is
            // parsed as well.
            return Html.fromHtml(String.format("<u>%s</u>", arg), Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Checks whether the given string contains an e-mail address, a phone number or a URL.
         */
        @JvmStatic
        fun containsLink(string: String?): Boolean {
            return string != null && string.isNotEmpty() && PATTERN.matcher(string).find()
        }
    }

    fun setLegalLinks(view: TextView, resId: Int) {
        val context = view.context
        val termsAndConditions = context.getString(ch.bcv.melrivel.R.string.common_title_terms_and_conditions)
        val dataProtection = context.getString(ch.bcv.melrivel.R.string.common_title_data_protection)
        // The resource must take two format arguments: the terms title first and the data
        // protection title second.
        val text = context.getString(resId, termsAndConditions, dataProtection)
        val spannableString = SpannableString(text)
        addActivityLink(context, spannableString, text, termsAndConditions, TermsActivity::class.java)
        addActivityLink(context, spannableString, text, dataProtection, DataProtectionActivity::class.java)
        view.setLinksClickable(true)
        // LinkMovementMethod is what lets taps reach the ActivityLinkSpan onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableString
    }

    private fun addActivityLink(context: Context, string: SpannableString, s: String, s1: String, c: Class<out Activity>) {
        // Only the first occurrence is linked. If the title is missing, indexOf gives -1 and no
        // span is added. Example: in "Read A and B", "A" spans 5 to 6.
        val termsStart = s.indexOf(s1)
        val termsEnd = termsStart + s1.length
        if (termsStart != -1) {
            string.setSpan(ActivityLinkSpan(context, c), termsStart, termsEnd, 0)
            string.setSpan(UnderlineSpan(), termsStart, termsEnd, 0)
        }
    }
}
