package ch.melrivel.payment.ui.components.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseForm extends RelativeLayout {
  public BaseForm(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Inflated before binding so that the bound ids exist as children.
    inflate(context, getLayout(), this);

    // The layout editor preview gets the inflated layout without view binding.
    if (isInEditMode()) {
      return;
    }

    ButterKnife.bind(this);
  }

  @LayoutRes
  protected abstract int getLayout();
}
