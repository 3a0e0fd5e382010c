package o;

/**
 * Kotlin's null checks (o.Checks) under the names LsvExtendedDatePickerDialogFragment calls.
 */
public final class FieldUpdater extends Checks {
    private FieldUpdater() {
    }

    public static void setText(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void setDate(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
