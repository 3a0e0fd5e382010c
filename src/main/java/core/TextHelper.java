package core;

import android.text.Html;
import android.text.Spanned;

import javax.inject.Inject;

/** Text of the marketing details: an HTML body shown as styled text. */
public class TextHelper {
    @Inject
    public TextHelper() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
