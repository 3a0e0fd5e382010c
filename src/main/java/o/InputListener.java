package o;

/** Receives the text a dialog's input field holds when the dialog is confirmed. */
public interface InputListener {
    void onInput(String value);
}
