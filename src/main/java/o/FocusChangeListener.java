/*
 * Focus listener that reacts only when a view loses focus, passing that view to
 * ViewFocusHelper.onFocusLost; gaining focus does nothing.
 */
package o;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    private Fragment fragment;

    public FocusChangeListener() {
        super();
    }

    public FocusChangeListener(final Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus) {
            ViewFocusHelper.onFocusLost(view);
        }
    }
}
