/*
 * Draws a stroked rectangle along the edges of the image view, white by default. showError
 * switches the stroke to the error colour. It then queues a runnable on the view that restores
 * white after 1500 ms. Each call first cancels the pending restore, so repeated errors keep the
 * border red until 1500 ms after the latest call.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

/**
 * Overlay over the QR scanner with a border around the scan area; showError turns the border to
 * the error colour for a moment.
 */
public class QRBorderedImageView extends AppCompatImageView {

    private static final long ERROR_DURATION_MS = 1500L;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private final Runnable resetBorder = () -> setBorderColor(R.color.white);

    public QRBorderedImageView(Context context) {
        this(context, null);
    }

    public QRBorderedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRBorderedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp converted to pixels, e.g. 12 px on a screen with density 3.
        borderWidth = 4 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    public void showError() {
        removeCallbacks(resetBorder);
        setBorderColor(R.color.errorTextColor);
        postDelayed(resetBorder, ERROR_DURATION_MS);
    }

    private void setBorderColor(int color) {
        borderPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole border inside the view; a 12 px stroke is inset by 6 px.
        float half = borderWidth / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A queued restore would otherwise still run on the detached view.
        removeCallbacks(resetBorder);
        super.onDetachedFromWindow();
    }
}
