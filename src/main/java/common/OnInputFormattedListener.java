package common;

/**
 * Told after an amount field has rewritten its text into the formatted amount.
 */
public interface OnInputFormattedListener {
    void onInputFormatted();
}
