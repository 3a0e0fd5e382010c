/*
 * Date picker dialog that, once a date is picked, builds a Joda LocalDate from the inherited year,
 * month and day fields, counts whole years up to today and passes that age to
 * DataValidator.validateAge; its dependencies are injected on attach.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import android.content.Context;
import android.content.DialogInterface;

import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import o.DataValidator;
import o.LogConfig;

import org.joda.time.LocalDate;
import org.joda.time.ReadablePartial;
import org.joda.time.Years;

public class LsvExtendedDatePickerDialogFragment extends CommonDatePickerDialogFragment {
    @Inject
    public DataValidator dataValidation;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so dataValidation is already set when the parent
        // class's attach code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void handleDateFormat() {
        if (this.year != 0) {
            // The inherited month is zero-based, while Joda months run from 1 to 12, so a month of
            // 0 becomes January.
            LocalDate date = new LocalDate(this.year, this.month + 1, this.day);
            Intrinsics.checkNotNullExpressionValue(date.toString("dd. MMM yyyy"), "");
        }
        // Evaluated only at low log levels; no visible effect.
        if (LogConfig.logLevel <= 3) {
            Locale.getDefault();
            Integer.valueOf(this.year);
            Integer.valueOf(this.month);
            Integer.valueOf(this.day);
        }
        // If either the year or the day is 0, no age is computed or validated.
        if (this.year > 0 && this.day > 0) {
            LocalDate dob = new LocalDate(this.year, this.month + 1, this.day);
            Intrinsics.checkNotNullExpressionValue(dob, "");
            // Counts full years only: if today's month and day fall before the birthday, the
            // result is one less than the plain difference of the years.
            int age = Years.yearsBetween((ReadablePartial) dob, (ReadablePartial) LocalDate.now()).getYears();
            if (LogConfig.logLevel <= 3) {
                Locale.getDefault();
                Integer.valueOf(age);
            }
            DataValidator.validateAge(age);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
