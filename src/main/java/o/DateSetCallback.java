package o;

import android.widget.DatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The function DateSetListenerAdapter forwards a picked date to: the picker, year, month and day.
 */
public interface DateSetCallback extends Function4<DatePicker, Integer, Integer, Integer, Unit> {
}
