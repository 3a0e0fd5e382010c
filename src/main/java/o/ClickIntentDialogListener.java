/*
 * Turns a dialog button click into a call to the static extraCallback helper, handing over the
 * context, intent and helper object captured at construction.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class ClickIntentDialogListener implements DialogInterface.OnClickListener {
    private Context context;
    private Intent intent;
    private AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl helper;

    public ClickIntentDialogListener(Context context, Intent intent, AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl helper) {
        this.context = context;
        this.intent = intent;
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button this listener is attached to triggers the
        // same call.
        AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl.extraCallback(this.context, this.intent, this.helper, dialogInterface);
    }
}
