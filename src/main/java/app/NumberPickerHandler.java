package app;

/**
 * Receives the value that a number picker selects, through ValueChangeListener.
 */
public abstract class NumberPickerHandler {
    public abstract void onValueSelected(int value);

    public static void onValueSelected(NumberPickerHandler handler, int value) {
        handler.onValueSelected(value);
    }
}
