/*
 * Header view built on NotchView: it inflates the cancel header layout into itself, uses the
 * left-side clipping path, and sets its horizontal position half the height in from the right
 * edge.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import ch.melrivel.payment.R;

public class CancelHeaderView extends NotchView {
    public CancelHeaderView(Context context) {
        super(context);
    }

    public CancelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CancelHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.component_cancel_header, this);
    }

    @Override
    protected void clipPath(int width, int height) {
        updateClippingPathLeft(width, height);
    }

    @Override
    protected float getHorizontalPosition(int width, int height) {
        // For width 400 and height 100 this gives 400 - 50 = 350, and the float divisor keeps the
        // half for odd heights.
        return width - (height / 2F);
    }
}
