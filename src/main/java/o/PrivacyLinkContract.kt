package o

import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** The data protection link under a screen's text: binding it and following the screen's lifecycle. */
interface PrivacyLinkContract {
    interface PrivacyLinkBinder {
        fun bind(view: PrivacyLinkView)

        fun onAttach()

        fun onDetach()
    }

    interface PrivacyLinkView {
        fun getTextView(): TextView?

        fun onBind()

        fun onShow()

        fun onRefresh()
    }
}

/** Tells a listener when its screen starts and stops. */
interface LifecycleDispatcher {
    fun dispatch(listener: LifecycleListener)

    interface LifecycleListener {
        fun onStart()

        fun onStop()
    }
}

/** Opens a link tapped in a text. */
interface LinkHandler {
    fun onLink(uri: Uri)
}

/** Reads a text's HTML markup (links and styles). */
interface HtmlParser {
    companion object {
        @JvmStatic
        fun parse(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/** Link texts: fills their placeholders, sets them on a label as HTML and makes their links tappable. */
object LinkFormatter {
    @JvmStatic
    fun format(template: String?, vararg args: Any?): String = String.format(template.orEmpty(), *args)

    /** Sets the HTML text of [textRes], with its links, on [label]. */
    fun setLinkText(label: TextView?, @StringRes textRes: Int) {
        label?.let { it.text = HtmlParser.parse(it.context.getString(textRes)) }
    }

    /** Lets the links of [label]'s text open when tapped. */
    @JvmStatic
    fun enableLinks(label: TextView?) {
        label?.movementMethod = LinkMovementMethod.getInstance()
    }
}
