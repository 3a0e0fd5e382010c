/*
 * Callback interface for text input events: a change, clearing, selection, rejection, and
 * submission of one string or of a pair.
 */
package o;

public interface TextEventListener {

    void onTextChanged(String str);

    void onCleared();

    void onTextSelected(String str);

    void onTextRejected(String str);

    void onTextPairSubmitted(String str, String str2);

    void onTextSubmitted(String str);
}
