/*
 * Dismisses the stored dialog on click; the Kotlin null check first throws a NullPointerException
 * if the reference is null.
 */
package common;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    private CustomDialog dialog;

    public DismissClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNull(this.dialog, "");
        this.dialog.dismiss();
    }
}
