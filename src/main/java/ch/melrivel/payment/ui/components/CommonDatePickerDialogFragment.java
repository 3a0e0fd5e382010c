/*
 * Dialog that lets the user pick a birth date and hands it to a listener. getInstance stores year,
 * month and day in the fragment arguments, and onViewCreated reads them back through applyDate.
 * applyDate fills the year, month and day fields and, once the layout is inflated, initializes the
 * picker. initializeViews restyles the shared dialog layout and caps the picker at the current
 * time. The continue button set up in setListeners reports the picker's current values to the
 * listener, then dismisses the dialog.
 */
package ch.melrivel.payment.ui.components;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.DefaultMelrivelDialogFragment;

import helpers.FontUtils;

import org.joda.time.LocalDate;

public class CommonDatePickerDialogFragment extends DefaultMelrivelDialogFragment {
    /**
     * Month is zero-based here, as android.widget.DatePicker expects, and all three at 0 means no
     * date was given.
     */
    public int year = 0;
    public int month = 0;
    public int day = 0;

    DatePickerDialog.OnDateSetListener dateSetListener;

    @BindView(R.id.date)
    public DatePicker date;

    @BindView(R.id.layoutWithPadding)
    public RelativeLayout layoutWithPadding;

    @BindView(R.id.buttonsHolder)
    public LinearLayout buttonsHolder;

    public CommonDatePickerDialogFragment() {
        setLayout(R.layout.dialog_date_picker);
    }

    public static CommonDatePickerDialogFragment getInstance() {
        // Passes zeros, so the picker opens on the default date twelve years back.
        return getInstance(0, 0, 0);
    }

    public static CommonDatePickerDialogFragment getInstance(final int year, final int month, final int day) {
        final CommonDatePickerDialogFragment datePickerDialogFragment = new CommonDatePickerDialogFragment();
        datePickerDialogFragment.setDateInToArguments(year, month, day);
        return datePickerDialogFragment;
    }

    protected void setDateInToArguments(final int year, final int month, final int day) {
        final Bundle arguments = new Bundle();
        arguments.putInt("key_year", year);
        arguments.putInt("key_month", month);
        arguments.putInt("key_day", day);
        setArguments(arguments);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        // Arguments are absent when the fragment was built with the plain constructor instead of
        // getInstance, and both branches end in applyDate.
        if (arguments != null && arguments.containsKey("key_year")) {
            applyDate(
                    arguments.getInt("key_year"),
                    arguments.getInt("key_month"),
                    arguments.getInt("key_day")
            );
        } else {
            applyDate(0, 0, 0);
        }
    }

    /**
     * Set the date of the picker. Default date = 12 years before current date,
     * or provided as arguments.
     *
     * @param newYear  new year, or 0
     * @param newMonth new month, or 0
     * @param newDay   new day, or 0
     */
    private void applyDate(final int newYear, final int newMonth, final int newDay) {
        int year = newYear;
        int month = newMonth;
        int day = newDay;
        // Only the all-zero triple triggers the default. A partly zero date such as year 0, month
        // 5, day 1 is used as given.
        if (year == 0 && month == 0 && day == 0) {
            // If today's month of year is 3, the default month becomes 2 after the shift below.
            final LocalDate localDate = LocalDate.now().minusYears(12);
            year = localDate.getYear();
            month = localDate.getMonthOfYear();
            day = localDate.getDayOfMonth();
            //LocalDate months starts with 1 instead of 0
            month = month - 1;
        }

        this.year = year;
        this.month = month;
        this.day = day;

        // The bound picker may not be ready yet. When it is not, initializeViews uses the stored
        // fields when it runs.
        if (finishedInflating) {
            date.init(this.year, this.month, this.day, null);
        }

        handleDateFormat();
    }

    /**
     * Hook run after every applyDate. It is empty here, so subclasses can override it to react to
     * the new date.
     */
    protected void handleDateFormat() {
    }

    public void setDatePickerListener(final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    @Override
    public void initializeViews() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        title.setText(R.string.pkapp_componentPersonalData_label_birthdate);
        FontUtils.applyFont(context, "");

        // change padding for title (since here the layout is different)
        final int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());

        // The padding is 20 dp converted with the display density, e.g. 40 px at density 2, and is
        // applied to every side but the bottom.
        title.setPadding(padding, padding, padding, 0);
        title.setGravity(Gravity.CENTER_HORIZONTAL);

        bodyText.setVisibility(View.GONE);

        if (finishedInflating) {
            date.init(year, month, day, null);
        }

        // change padding for dialog
        layoutWithPadding.setPadding(0, 0, 0, 0);

        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonsHolder.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        buttonsHolder.requestLayout();

        // Keeps dates after the current moment unselectable.
        date.setMaxDate(System.currentTimeMillis());

        // Skipped only when all three fields are still zero.
        if (year != 0 || month != 0 || day != 0) {
            date.updateDate(year, month, day);
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // Keeps the soft keyboard hidden and stops the window from resizing or panning for it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return dialog;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Reads the values from the picker itself, so the user's choice wins over the
                // fields set by applyDate. The month stays zero-based.
                final DatePicker datePicker = date;
                if (dateSetListener != null) {
                    dateSetListener.onDateSet(
                            datePicker,
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth()
                    );
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });
    }
}
