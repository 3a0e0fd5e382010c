/*
 * Forwards each NumberPicker change to NumberPickerHandler.onValueSelected with the stored handler
 * and only the new value; the picker and old value are ignored.
 */
package app;

import android.widget.NumberPicker;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    private NumberPickerHandler target;

    public ValueChangeListener(NumberPickerHandler target) {
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        NumberPickerHandler.onValueSelected(this.target, newVal);
    }
}
