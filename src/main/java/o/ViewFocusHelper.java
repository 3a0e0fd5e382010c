package o;

import android.view.View;

import common.KeyboardHelper;

/**
 * What an input field does when it loses focus: the keyboard it opened closes.
 */
public final class ViewFocusHelper {

    private ViewFocusHelper() {
    }

    public static void onFocusLost(View view) {
        KeyboardHelper.hideKeyboard(view);
    }
}
