/*
 * Makes EditText hints italic by wrapping them in HTML italic tags, and parses HTML strings into
 * Spanned text, both with flag 0, the legacy HTML mode.
 */
package o;

import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;

import javax.inject.Inject;

public class HintFormatter {

    @Inject
    public HintFormatter() {
    }

    public static void applyItalicHint(final EditText editText) {
        // Null hints and hints that are already Spanned are skipped. The first call stores a
        // Spanned hint, so calling it again does not wrap the hint a second time.
        if (editText.getHint() == null) {
            return;
        }
        if (editText.getHint() instanceof Spanned) {
            return;
        }
        final String value = String.valueOf(editText.getHint());
        editText.setHint(Html.fromHtml("<i>" + value + "</i>", 0));
    }

    public static Spanned toSpanned(final String s) {
        return Html.fromHtml(s, 0);
    }
}
