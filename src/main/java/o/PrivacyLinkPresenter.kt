/*
 * Puts a privacy text with an embedded link into the view's TextView and sends link taps to
 * linkHandler instead of the default URLSpan behavior. bind must run before onAttach, because
 * onAttach and the lifecycle callbacks reach the view only through the stored field. onDetach
 * clears that field, so later lifecycle callbacks do nothing. The text comes from a link resource
 * formatted with an HTML anchor, which is then parsed into spans.
 */
package o

import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import ch.bcv.melrivel.R
import javax.inject.Inject

class PrivacyLinkPresenter @Inject constructor(
    private val lifecycle: LifecycleDispatcher,
    htmlParser: HtmlParser,
    private val linkHandler: LinkHandler
) : PrivacyLinkContract.PrivacyLinkBinder {
    private var view: PrivacyLinkContract.PrivacyLinkView? = null

    override fun bind(view: PrivacyLinkContract.PrivacyLinkView) {
        this.view = view

        val textView: TextView? = view.getTextView()
        // If the view has no TextView, the context is null and the ?. calls below skip setting any
        // text.
        val context = textView?.context

        // The anchor template takes the website string as href and the underline string as the
        // label, and the finished anchor fills the outer link resource.
        val html = LinkFormatter.format(
            context?.getString(R.string.pkapp_migrationNewDpsCop_link),
            LinkFormatter.format(
                "<a href=\"%1\$s\">%2\$s</a>",
                context?.getString(R.string.pkapp_onboardingstepone_hint_weblink_data_protection_website),
                context?.getString(R.string.pkapp_onboardingstepone_hint_weblink_data_protection_underline)
            )
        )
        textView?.text = HtmlParser.parse(html)

        textView?.apply {
            // Gives the link the same color as the surrounding text.
            setLinkTextColor(currentTextColor)
            // Without LinkMovementMethod, taps on the spans would not reach their onClick.
            movementMethod = LinkMovementMethod.getInstance()

            // Replace the URL spans so that clicks are passed to the link handler
            val onLinkClick: (String) -> Unit = { url -> linkHandler.onLink(Uri.parse(url)) }
            // The SpannableString copy allows spans to be removed and added.
            val spannable = SpannableString(text)
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                // The replacement covers the same start and end, so the same characters stay
                // clickable.
                spannable.setSpan(LinkSpan(span.url, onLinkClick), start, end, 0)
            }
            // Reassigning the text is needed for the TextView to show the swapped spans.
            text = spannable
        }
    }

    override fun onAttach() {
        view?.onBind()

        lifecycle.dispatch(object : LifecycleDispatcher.LifecycleListener {
            override fun onStart() {
                // On start, onShow runs before onRefresh.
                view?.onShow()
                view?.onRefresh()
            }

            override fun onStop() {
                view?.onShow()
            }
        })
    }

    override fun onDetach() {
        view = null
    }

    /**
     * Overrides onClick so the URL goes to the callback instead of URLSpan's own handling.
     */
    private class LinkSpan(url: String, private val onLinkClick: (String) -> Unit) : URLSpan(url) {
        override fun onClick(widget: View) {
            onLinkClick.invoke(url)
        }
    }
}
