/*
 * Global layout listener that compares a stored keyboard height with a 150 dp threshold and tells
 * the state's listener when the keyboard shows or hides.
 */
package o;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private KeyboardState state;
    private View view;

    @Override
    public final void onGlobalLayout() {
        final KeyboardState state = this.state;
        final View view = this.view;
        if (state.isViewReady(view)) {
            final int previousHeight = state.previousHeight;
            final Context context = view.getContext();
            Intrinsics.checkNotNullParameter(context, "");
            // Unit 1 is COMPLEX_UNIT_DIP. At density 2.0 the threshold is 300 px, so a
            // previousHeight of 400 counts as visible and 250 does not.
            final boolean visible = previousHeight > (int) TypedValue.applyDimension(1, 150.0f, context.getResources().getDisplayMetrics());
            // Hiding reports 0 once, only after a visible state. While the keyboard stays visible,
            // every layout pass reports the height again.
            if (state.keyboardVisible && !visible) {
                state.listener.onKeyboardVisibilityChanged(0);
            } else if (visible) {
                state.listener.onKeyboardVisibilityChanged(state.previousHeight);
            }
            state.keyboardVisible = visible;
        }
    }

    public KeyboardLayoutListener(final KeyboardState state, final View view) {
        this.state = state;
        this.view = view;
    }
}
