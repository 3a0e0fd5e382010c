/*
 * Dialog click listener that forwards clicks to the static
 * AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl.onNavigationEvent with the stored
 * instance and the clicked dialog.
 */
package o;

import android.content.DialogInterface;

public final class onReceive implements DialogInterface.OnClickListener {
    private AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl extraCallback;

    public onReceive(AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl appCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl) {
        this.extraCallback = appCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl;
    }

    /**
     * The button index is ignored, so every button of the dialog triggers the same handling.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl.onNavigationEvent(this.extraCallback, dialogInterface);
    }
}
