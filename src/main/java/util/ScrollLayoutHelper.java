package util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tracks how much of a view's window the soft keyboard covers: threshold is the height between
 * the bottom of the visible display frame and the bottom of the root view. A registered
 * KeyboardListener hears of every change, with 0 when the keyboard is gone.
 */
public class ScrollLayoutHelper {

    public View attachedView;
    public int threshold;
    private KeyboardListener listener;
    private int reportedHeight = -1;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        View view = attachedView;
        if (view == null || listener == null) {
            return;
        }
        update(view);
        if (threshold != reportedHeight) {
            reportedHeight = threshold;
            listener.onKeyboardHeightChanged(threshold);
        }
    };

    public void register(View view, KeyboardListener keyboardListener) {
        attachedView = view;
        listener = keyboardListener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void update(View view) {
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        threshold = Math.max(0, view.getRootView().getHeight() - visibleFrame.bottom);
    }

    /**
     * Focus moved to a view that takes no text: the keyboard is closed.
     */
    public static void resetFocus(View focused) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public interface KeyboardListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }
}
