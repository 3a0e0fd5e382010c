/*
 * Reformats an EditText's content against a mask in which '#' marks a digit slot and every other
 * character is a literal. onTextChanged strips non-digits, rebuilds the text from the mask and
 * writes it back. That write fires the watcher again, and the selfChange flag makes the second
 * call only record the digits instead of reformatting.
 */
package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskTextWatcher implements TextWatcher {

    private final EditText editText;
    private String mask;
    private boolean selfChange;
    /**
     * Digits recorded after the last rewrite; a digit count no larger than this marks a deletion.
     */
    private String digits = "";

    public MaskTextWatcher(EditText editText, String mask) {
        this.editText = editText;
        this.mask = mask;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String filttered = charSequence.toString().replaceAll("[^\\d]", "");
        int k = 0;
        StringBuilder out = new StringBuilder();
        if(selfChange) {
            selfChange = false;
            digits = filttered;
        } else {


            for (char n : mask.toCharArray()) {
                // After a deletion, literals are not inserted, so each mask character takes a
                // digit. For example, with mask "##/##" and digits "1234", the text "12/3" becomes
                // "123".
                if (n == '#' || filttered.length() <= digits.length()) {
                    try {
                        out.append(filttered.charAt(k));
                        k++;
                    } catch (Exception e) {
                        // Running out of digits ends the output. For example, typing "2" after "1"
                        // in mask "##/##" gives "12/", because the literal comes before the next
                        // empty slot.
                        break;
                    }
                } else {
                    out.append(n);
                }
            }

            selfChange = true;

            editText.setText(out.toString());
            // Moves the cursor to the end of the rewritten text.
            editText.setSelection(out.length());
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
