package o;

import android.view.View;
import android.view.ViewTreeObserver;

import javax.inject.Inject;

import util.ScrollLayoutHelper;

/**
 * common.KeyboardHelper (hides the soft keyboard) under the name this package's callers use. It also
 * reports the keyboard height over an observed view (util.ScrollLayoutHelper measures it) to the
 * observer, 0 when the keyboard is gone; the P2P form removes layoutListener and clears observer
 * when paused.
 */
public class KeyboardHelper extends common.KeyboardHelper {
    private final ScrollLayoutHelper heights = new ScrollLayoutHelper();

    public ScrollLayoutHelper.KeyboardListener observer;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        View view = heights.attachedView;
        ScrollLayoutHelper.KeyboardListener listener = observer;
        if (view != null && listener != null) {
            heights.update(view);
            listener.onKeyboardHeightChanged(heights.threshold);
        }
    };

    @Inject
    public KeyboardHelper() {
    }

    public void observe(View view, ScrollLayoutHelper.KeyboardListener listener) {
        heights.attachedView = view;
        observer = listener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
