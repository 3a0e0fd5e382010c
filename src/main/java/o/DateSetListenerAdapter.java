/*
 * Adapts a date picker's date-set event to a callback given at construction, passing the picker,
 * year, month and day on unchanged.
 */
package o;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListenerAdapter implements DatePickerDialog.OnDateSetListener {
    private DateSetCallback callback;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        DateSetCallback callback = this.callback;
        // A null callback makes this throw a null-pointer exception instead of invoking anything.
        Intrinsics.checkNotNull(callback, "");
        // The month is passed as the picker reports it, counted from zero.
        callback.invoke(datePicker, year, month, day);
    }

    public DateSetListenerAdapter(DateSetCallback function) {
        this.callback = function;
    }
}
