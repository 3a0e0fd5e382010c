/*
 * Reformats an EditText's content on every edit and reports whether the result is acceptable.
 * afterTextChanged detaches the watcher, rewrites the whole text through formatInput and
 * repositions the cursor with adjustSelection. It then reattaches itself, and notifyListener
 * checks the normalized text with the CodeValidator and calls the Callback. formatInput builds its
 * prefix with decode, which fills a one-element array while holding a shared lock.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.common.base.Strings;

public final class CodeInputWatcher implements TextWatcher {
    private static int altCounter = 1;
    private static int counter = 0;
    public static long decodeKey = 954348332600902479L;
    /**
     * Instance check used by notifyListener; text that fails it is reported as onInvalid before
     * the static match test is tried.
     */
    private CodeValidator rating;
    /**
     * May be null, in which case edits are still reformatted but nothing is reported.
     */
    private Callback listener;
    private EditText editText;

    public CodeInputWatcher(EditText editText, CodeValidator pattern, Callback callback) {
        this.editText = editText;
        this.rating = pattern;
        this.listener = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        altCounter = (counter + 1) % 128;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        counter = (altCounter + 69) % 128;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        counter = (altCounter + 121) % 128;
        // Detaching first keeps the replace below from calling this watcher again and recursing.
        editText.removeTextChangedListener(this);
        // Cursor position from before reformatting, compared with the new selection once the text
        // is replaced.
        int cursorPos = editText.getSelectionStart();
        String currentText = s.toString();
        String cleaned = formatInput(currentText);
        s.replace(0, s.length(), cleaned);
        if (listener != null) {
            altCounter = (counter + 123) % 128;
            // Called on every edit when a listener exists, before validation, so a valid entry
            // still receives onInvalid first and then onValid.
            listener.onInvalid();
        }
        adjustSelection(cursorPos, currentText, cleaned);
        editText.addTextChangedListener(this);
        notifyListener(s);
    }

    private void adjustSelection(int cursorPos, String original, String formatted) {
        int seed = altCounter + 15;
        counter = seed % 128;
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (seed % 2 != 0) {
            // deliberately throws on this counter state
            int trap = 78 / 0;
        }
        // With no range selected, only the lower bound on the cursor applies.
        if (selectionStart == selectionEnd) {
            // keep the cursor behind the two-character prefix
            if (editText.getSelectionStart() < 2) {
                counter = (altCounter + 79) % 128;
                editText.setSelection(2);
            }
            return;
        }
        // With a range selected, the earlier cursor is restored when the new start moved before it
        // and the earlier cursor still fits inside the formatted text.
        if (editText.getSelectionStart() < cursorPos && cursorPos <= formatted.length()) {
            counter = (altCounter + 117) % 128;
            editText.setSelection(cursorPos);
            int check = altCounter + 87;
            counter = check % 128;
            if (check % 2 != 0) {
                // deliberately throws on this counter state
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (cursorPos < formatted.length()) {
            int check = counter + 103;
            altCounter = check % 128;
            if (check % 2 == 0) {
                // deliberately throws on this counter state
                ((CodeInputWatcher) null).hashCode();
            }
            if (cursorPos <= 0) {
                return;
            }
            if (cursorPos < original.length()) {
                altCounter = (counter + 3) % 128;
                // If the cursor now sits just after a space and the original had a space at that
                // index, the cursor steps over the space.
                if (formatted.charAt(cursorPos - 1) == ' ' && original.charAt(cursorPos) == ' ') {
                    editText.setSelection(cursorPos + 1);
                    counter = (altCounter + 37) % 128;
                }
            }
        }
    }

    private static String formatInput(String raw) {
        int seed = counter + 19;
        altCounter = seed % 128;
        boolean empty = Strings.isNullOrEmpty(raw);
        if (seed % 2 == 0) {
            // deliberately throws on this counter state
            int length = ((Object[]) null).length;
        }
        // Nonempty input takes one of three routes: text that already starts with the prefix is
        // only cleaned, text that starts with a digit gets the prefix put in front, and longer
        // text has its first character replaced by the prefix.
        if (!empty) {
            Object[] prefix = new Object[1];
            decode(11580 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                    new char[]{'\uc30c', '\uee3c'}, prefix);
            if (raw.startsWith(((String) prefix[0]).intern())) {
                // Cleaning trims, drops every character outside A-Z, a-z and 0-9, and uppercases,
                // so "ab-12 3" becomes "AB123" before CodeFormatter.format.
                return CodeFormatter.format(raw.trim().replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            }
            counter = (altCounter + 65) % 128;
            if (Character.isDigit(raw.charAt(0))) {
                StringBuilder builder = new StringBuilder();
                Object[] digitPrefix = new Object[1];
                decode(Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 11579,
                        new char[]{'\uc30c', '\uee3c'}, digitPrefix);
                raw = builder.append(((String) digitPrefix[0]).intern()).append(raw).toString();
                return CodeFormatter.format(raw.trim().replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            } else if (raw.length() > 1) {
                StringBuilder builder = new StringBuilder();
                Object[] replacedPrefix = new Object[1];
                decode(View.resolveSize(0, 0) + 11579, new char[]{'\uc30c', '\uee3c'}, replacedPrefix);
                raw = builder.append(((String) replacedPrefix[0]).intern()).append(raw.substring(1)).toString();
                return CodeFormatter.format(raw.trim().replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            }
        }
        // empty or single-character input falls back to the bare prefix
        Object[] fallback = new Object[1];
        decode(Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 11578,
                new char[]{'\uc30c', '\uee3c'}, fallback);
        raw = ((String) fallback[0]).intern();
        return CodeFormatter.format(raw.trim().replaceAll("[^A-Za-z0-9]", "").toUpperCase());
    }

    private void notifyListener(Editable s) {
        altCounter = (counter + 43) % 128;
        if (listener == null) return;

        // Validation runs on the normalized text, not on the formatted display text.
        String extracted = CodeValidator.normalize(s.toString());
        // isValid is checked first, and only text that passes it reaches matches, which picks
        // onValid or onMismatch.
        if (!rating.isValid(extracted)) {
            listener.onInvalid();
            int seed = counter + 109;
            altCounter = seed % 128;
            if (seed % 2 == 0) {
                // deliberately throws on this counter state
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (!CodeValidator.matches(extracted)) {
            listener.onMismatch();
        } else listener.onValid();
    }

    // XOR-decodes an obfuscated string into out[0]
    private static void decode(int seed, char[] data, Object[] out) {
        String decoded;
        // The counters live in shared static state, so the lock keeps concurrent decodes from
        // overwriting each other's index and seed.
        synchronized (StringDecoderState.lock) {
            StringDecoderState.secondCounter = seed;
            char[] decryptedChars = new char[data.length];
            StringDecoderState.firstCounter = 0;

            while (StringDecoderState.firstCounter < data.length) {
                // Character i is XORed with i times the seed and with decodeKey; the cast to char
                // keeps only the low 16 bits of the result.
                decryptedChars[StringDecoderState.firstCounter] = (char) (int) (data[StringDecoderState.firstCounter]
                        ^ StringDecoderState.firstCounter * StringDecoderState.secondCounter ^ decodeKey);

                StringDecoderState.firstCounter++;
            }

            decoded = new String(decryptedChars);
        }
        // The result leaves through out[0], so callers pass a one-element array and cast the entry
        // back to String.
        out[0] = decoded;
    }

    /**
     * Outcomes reported after each edit: onValid when the text passes both checks, onMismatch when
     * it passes isValid but not matches, and onInvalid otherwise, as well as before every check.
     */
    public interface Callback {
        void onValid();
        void onMismatch();
        void onInvalid();
    }

}
