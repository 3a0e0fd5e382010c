/*
 * Focus listener that ignores the view and passes only the new focus flag, with the guard given at
 * construction, to FocusGuard.handleFocus.
 */
package o;

import android.view.View;

public final class FocusGuardListener implements View.OnFocusChangeListener {
    private FocusGuard guard;

    public FocusGuardListener(FocusGuard focusGuard) {
        this.guard = focusGuard;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusGuard.handleFocus(guard, hasFocus);
    }
}
