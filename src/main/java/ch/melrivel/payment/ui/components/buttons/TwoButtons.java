/*
 * A compound view that inflates a layout with a primary and a secondary MaterialButton stacked
 * vertically. It styles both buttons once, in the constructor, from XML attributes falling back to
 * the R.style.TwoButtons style. After that, callers toggle visibility and enabled state through
 * the public helpers or work on the buttons directly through the getters.
 */
package ch.melrivel.payment.ui.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public class TwoButtons extends LinearLayout {

    private MaterialButton btnPrimary;
    private MaterialButton btnSecondary;

    private String primaryText;
    private String secondaryText;

    private String primaryDescription, secondaryDescription;

    public TwoButtons(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.two_buttons, this);

        setOrientation(LinearLayout.VERTICAL);

        btnPrimary = findViewById(R.id.btnPrimary);
        btnSecondary = findViewById(R.id.btnSecondary);

        // Values missing from the XML come from the R.style.TwoButtons default style. The
        // TypedArray is recycled in the finally block, so it is released even if styling throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TwoButtons,
                0, R.style.TwoButtons
        );

        try {
            // Attributes are read by position in R.styleable.TwoButtons, so each index must match
            // the attribute order in that declaration. The color resource here is used only when
            // neither the XML nor the style sets index 1.
            int bgColorPrimary = a.getResourceId(1, R.color.button_primary_bg_color);
            btnPrimary.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), bgColorPrimary));

            int textColorPrimary = a.getResourceId(5, R.color.button_primary_text_color);
            btnPrimary.setTextColor(ContextCompat.getColorStateList(getContext(), textColorPrimary));

            int strokeColorSecondary = a.getResourceId(8, R.color.button_primary_border_color);
            btnSecondary.setStrokeColor(ContextCompat.getColorStateList(getContext(), strokeColorSecondary));

            int textColorSecondary = a.getResourceId(12, R.color.button_primary_contrast_text_color);
            btnSecondary.setTextColor(ContextCompat.getColorStateList(getContext(), textColorSecondary));

            // Texts and descriptions can be null when absent. They are applied after the
            // TypedArray is recycled, since only the plain strings are kept.
            primaryText = a.getString(4);
            secondaryText = a.getString(11);

            primaryDescription = a.getString(2);
            secondaryDescription = a.getString(9);

            // Both buttons are enabled unless the attribute is set to false.
            btnSecondary.setEnabled(a.getBoolean(10, true));
            btnPrimary.setEnabled(a.getBoolean(3, true));

            int visibilitySecondary = a.getInt(13, 0);
            // An attribute value of 1 means INVISIBLE, 2 means GONE, and any other value,
            // including the default 0, means VISIBLE.
            btnSecondary.setVisibility(visibilitySecondary == 1 ? View.INVISIBLE : visibilitySecondary == 2 ? View.GONE : View.VISIBLE);

            int visibilityPrimary = a.getInt(6, 0);
            btnPrimary.setVisibility(visibilityPrimary == 1 ? View.INVISIBLE : visibilityPrimary == 2 ? View.GONE : View.VISIBLE);

            // When set, start and end margins of both buttons are set to zero. When unset, the
            // layout's own margins stay.
            boolean isMarginsOff = a.getBoolean(7, false);

            if (isMarginsOff) {
                updateMarginStart(btnPrimary, 0);
                updateMarginStart(btnSecondary, 0);
                updateMarginEnd(btnPrimary, 0);
                updateMarginEnd(btnSecondary, 0);
            }
        } finally {
            a.recycle();
        }

        btnPrimary.setText(primaryText);
        btnSecondary.setText(secondaryText);

        btnPrimary.setContentDescription(primaryDescription);
        btnSecondary.setContentDescription(secondaryDescription);
    }

    public void hidePrimaryButton() {
        btnPrimary.setVisibility(GONE);
    }

    public void showPrimaryButton() {
        btnPrimary.setVisibility(VISIBLE);
    }

    public void hideSecondaryButton() {
        btnSecondary.setVisibility(GONE);
    }

    public void showSecondaryButton() {
        btnSecondary.setVisibility(VISIBLE);
    }

    /**
     * GONE also removes each button's space from the layout, not only its drawing.
     */
    public void hideButtons() {
        hideSecondaryButton();
        hidePrimaryButton();
    }

    public void showButtons() {
        showSecondaryButton();
        showPrimaryButton();
    }

    /**
     * The dp value is converted to pixels with the display density and then truncated; for
     * example, 16 dp at density 2.0 gives 32 px. The view's layout params must be
     * LinearLayout.LayoutParams, and the Kotlin check throws if getContext() is null.
     */
    public void updateMarginStart(View v, int dpSize) {
        LinearLayout.LayoutParams mlp = (LayoutParams) v.getLayoutParams();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        int pxSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) dpSize,
                context.getResources().getDisplayMetrics());
        mlp.setMarginStart(pxSize);
        v.setLayoutParams(mlp);
    }

    /**
     * This works like updateMarginStart but sets the end margin.
     */
    public void updateMarginEnd(View v, int dpSize) {
        LinearLayout.LayoutParams mlp = (LayoutParams) v.getLayoutParams();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        int pxSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float)dpSize,
                context.getResources().getDisplayMetrics()
        );
        mlp.setMarginEnd(pxSize);
        v.setLayoutParams(mlp);
    }

    public MaterialButton getBtnPrimary() {
        return btnPrimary;
    }

    public MaterialButton getBtnSecondary() {
        return btnSecondary;
    }

    /**
     * These setters override whatever enabled state the XML attributes gave at construction.
     */
    public void setPrimaryButtonEnabled() { btnPrimary.setEnabled(true); }

    public void setPrimaryButtonDisabled() { btnPrimary.setEnabled(false); }

    public void setSecondaryButtonEnabled() { btnSecondary.setEnabled(true); }

    public void setSecondaryButtonDisabled() { btnSecondary.setEnabled(false); }
}
