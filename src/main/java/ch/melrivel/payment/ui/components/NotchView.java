/*
 * Clips the drawing of an inflated layout holding a button, so that only a top strip of
 * notchHeight and a tab hanging below it around the button stay visible. Size callbacks rebuild
 * two closed paths, each cutting away one bottom corner along an S-shaped curve, and dispatchDraw
 * intersects both clips before drawing the children. Hiding the notch hides the button and builds
 * the paths with height notchHeight, which flattens the tab into the strip. Notch height and width
 * ratio come only from XML attributes; without attributes both stay 0.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import ch.melrivel.payment.R;

/**
 * Notch component
 */

public class NotchView extends LinearLayout {
    private Path leftPath;
    private Path rightPath;
    private Button button;
    private boolean notchVisible = true;
    private int notchHeight;
    private float notchWidthRatio;

    public NotchView(Context context) {
        super(context);
        init(null);
    }

    public NotchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NotchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public Button getButton() {
        return button;
    }

    protected void inflateLayout() {
        inflate(getContext(), R.layout.component_notch, this);
    }

    private void init(AttributeSet attrs) {
        inflateLayout();
        setWillNotDraw(false);
        // Path clipping is then done by the software renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        button = this.findViewById(R.id.notchButton);

        leftPath = new Path();
        rightPath = new Path();

        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NotchView, 0, 0);
            try {
                // styleable indices: 0 text, 1 width ratio, 2 height, 3 visibility
                String text = attributes.getString(0);
                if (text != null) {
                    button.setText(text);
                }
                boolean notchVisible = attributes.getBoolean(3, true);
                showNotch(notchVisible);

                notchHeight = attributes.getDimensionPixelSize(2, 0);

                // Clamps the share of the view width used for each curved flank to 0..1, with a
                // default of 0.05.
                notchWidthRatio = Math.max(0f, attributes.getFloat(1, 0.05f));
                notchWidthRatio = Math.min(1f, notchWidthRatio);
            } finally {
                attributes.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that the button's measured width, which sets the notch edges, is
        // current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateDimensions(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the paths from the final size, replacing the ones built from the measure specs.
        updateDimensions(w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!leftPath.isEmpty()) {
            // Successive clipPath calls intersect, so children show only where both paths overlap;
            // the checks skip clipping before the first size pass.
            canvas.clipPath(leftPath);
        }
        if (!rightPath.isEmpty()) {
            canvas.clipPath(rightPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Forwards clicks to the button only, so taps elsewhere in the view don't reach this
        // listener.
        button.setOnClickListener(l);
    }

    public void showNotch(boolean show) {
        this.notchVisible = show;
        button.setVisibility(notchVisible ? View.VISIBLE : View.INVISIBLE);

        requestLayout();
        invalidate();
    }

    protected void updateDimensions(int w, int h) {
        clipPath(w, !notchVisible ? notchHeight : h);
    }

    protected void clipPath(int w, int h) {
        updateClippingPathLeft(w, h);
        updateClippingPathRight(w, h);
    }

    protected void updateClippingPathLeft(int w, int h) {
        // Create rectangle that defines the notch location inside the component layout.
        Rect cutRect = new Rect();
        cutRect.bottom = h;
        // The tab's bottom edges meet the button's sides and flare outward by w * notchWidthRatio
        // at the strip. With w 1000, button 200 and ratio 0.05, the left flank runs from x 350 at
        // notchHeight to 400 at the bottom, and the right flank from 650 to 600.
        cutRect.right = (int) (getHorizontalPosition(w, button.getMeasuredWidth()) - (button.getMeasuredWidth() / 2f));
        cutRect.left = (int) (cutRect.right - (w * notchWidthRatio));
        cutRect.top = notchHeight;

        leftPath = new Path();
        leftPath.moveTo(0f, 0f);
        leftPath.lineTo(0f, notchHeight);
        leftPath.lineTo(cutRect.left, notchHeight);
        addNotchCurve(leftPath, cutRect, true);
        // Closes around the right part of the view, so the excluded area is the bottom-left corner
        // below notchHeight and left of the curve.
        leftPath.lineTo(w, h);
        leftPath.lineTo(w, 0f);
        leftPath.lineTo(0f, 0f);
        leftPath.close();
    }

    protected void updateClippingPathRight(int w, int h) {
        // Create rectangle that defines the notch location inside the component layout.
        Rect cutRect = new Rect();
        cutRect.bottom = h;
        cutRect.left = (int) (getHorizontalPosition(w, button.getMeasuredWidth()) + (button.getMeasuredWidth() / 2f));
        cutRect.right = (int) (cutRect.left + (w * notchWidthRatio));
        cutRect.top = notchHeight;

        rightPath = new Path();
        rightPath.moveTo(w, 0f);
        rightPath.lineTo(w, cutRect.top);
        rightPath.lineTo(cutRect.right, cutRect.top);
        addNotchCurve(rightPath, cutRect, false);
        // Mirrors the left path and excludes the bottom-right corner to the right of the curve.
        rightPath.lineTo(0f, h);
        rightPath.lineTo(0f, 0f);
        rightPath.lineTo(w, 0f);
        rightPath.close();
    }

    private static void addNotchCurve(Path path, Rect rect, Boolean reverse) {
        // Control points sit 40% in from each side, the first at the top and the second at the
        // bottom, so the curve leaves and arrives horizontally. reverse runs left to right from
        // the top-left; otherwise the curve runs right to left from the top-right, matching where
        // each path currently stands.
        float hCurveControl1 = rect.left + rect.width() * 0.4f;
        float vCurveControl1 = rect.top;

        float hCurveControl2 = rect.right - rect.width() * 0.4f;
        float vCurveControl2 = (float) rect.top + rect.height();

        if (reverse) {
            path.cubicTo(hCurveControl1, vCurveControl1, hCurveControl2, vCurveControl2, rect.right, rect.bottom);
        } else {
            path.cubicTo(hCurveControl2, vCurveControl1, hCurveControl1, vCurveControl2, rect.left, rect.bottom);
        }
    }

    /**
     * Override to change notch horizontal location of the notch
     *
     * @param w           width of parent
     * @param buttonWidth width of the notch button
     * @return actual center position
     */
    protected float getHorizontalPosition(int w, int buttonWidth) {
        return ((float) w / 2);
    }
}
