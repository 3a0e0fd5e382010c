package common;

import android.content.Context;

import javax.inject.Inject;

/**
 * Asks whether a payment that was interrupted is resumed; the screen builds the dialog from its
 * context and dialog helper.
 */
public class PendingPaymentDialog {
    public final Context context;
    public final DialogHelper dialogHelper;

    @Inject
    public PendingPaymentDialog(Context context, DialogHelper dialogHelper) {
        this.context = context;
        this.dialogHelper = dialogHelper;
    }
}
