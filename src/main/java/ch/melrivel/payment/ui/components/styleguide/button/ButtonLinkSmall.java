/*
 * Small underlined link-style button that can take a top margin and horizontal centring from XML
 * attributes and push them into whatever layout params its parent gave it. The attributes are read
 * once at construction into two fields. The fields are applied at every measure pass, so they
 * override margins or rules set on the params elsewhere.
 */
package ch.melrivel.payment.ui.components.styleguide.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import ch.melrivel.payment.R;

import javax.inject.Inject;

public class ButtonLinkSmall extends AppCompatButton {

    private int topMargin;
    private boolean centerHorizontal;

    /**
     * The injectable constructor has no AttributeSet, so topMargin stays 0 and centerHorizontal
     * stays false. This button therefore only gets the underline and the default style.
     */
    @Inject
    public ButtonLinkSmall(Context context) {
        super(context, null, R.attr.button_buttonLinkSmall);
        initAttributes(context, null, R.attr.button_buttonLinkSmall);
    }

    public ButtonLinkSmall(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.button_buttonLinkSmall);
        initAttributes(context, attrs, R.attr.button_buttonLinkSmall);
    }

    public ButtonLinkSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The underline is added on every construction path, before attributes are checked, so
        // even a button built from code is underlined.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs,
                    R.styleable.LayoutAttributes, defStyle, 0);

            // Index 1 of the LayoutAttributes styleable is read as a pixel size and index 4 as a
            // boolean. Missing values fall back to 0 and false, which disables the matching step
            // in onMeasure.
            topMargin = attributes.getDimensionPixelSize(1, 0);
            centerHorizontal = attributes.getBoolean(4, false);

            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero margin is skipped rather than written, so a parent-supplied top margin survives
        // when no attribute was set. A value of 12px replaces the existing top margin on each
        // measure.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams && topMargin != 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            params.topMargin = topMargin;
            setLayoutParams(params);
        }

        // The centring rule only applies when the parent is a RelativeLayout, since only its
        // params understand addRule. Under any other parent the flag is ignored.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams && centerHorizontal) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            setLayoutParams(params);
        }

        // The params are adjusted before the superclass measures.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
