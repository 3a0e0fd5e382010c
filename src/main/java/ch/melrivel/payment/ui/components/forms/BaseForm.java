/*
 * Base for form views that inflate their subclass's layout into themselves, bind its views with
 * ButterKnife, and keep at most one window-wide focus listener tied to attachment.
 */
package ch.melrivel.payment.ui.components.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseForm extends RelativeLayout {
  public BaseForm(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // getLayout runs from this constructor, before the subclass's own field initializers, so it
    // must not depend on them.
    inflate(context, getLayout(), this);

    // In the layout editor preview, views are still inflated but not bound.
    if (isInEditMode()) {
      return;
    }

    ButterKnife.bind(this);
  }

  @LayoutRes
  protected abstract int getLayout();

  // Set by listenToGlobalFocus; registered on the window's view tree while the form is attached.
  @Nullable
  private ViewTreeObserver.OnGlobalFocusChangeListener globalFocusListener;

  /** Listens to focus moves anywhere in the window: registered once, and only while attached. */
  protected final void listenToGlobalFocus(ViewTreeObserver.OnGlobalFocusChangeListener listener) {
    // Replaces an earlier listener so only one stays registered.
    if (globalFocusListener != null) {
      getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
    }
    globalFocusListener = listener;
    getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Removing before adding moves the listener onto the attached window's observer without
    // registering it twice.
    if (globalFocusListener != null) {
      getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
      getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (globalFocusListener != null) {
      getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
    }
    super.onDetachedFromWindow();
  }
}
