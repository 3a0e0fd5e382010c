package helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

/**
 * Leaves a DatePicker with its spinners only: the calendar beside them is hidden.
 */
public class DatePickerChildHelper {

    public void hideChild(View view) {
        if (view instanceof CalendarView) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideChild(group.getChildAt(i));
            }
        }
    }
}
