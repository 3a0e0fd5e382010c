package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

public class MaskedImageView extends AppCompatImageView {

    // Paint used to mask/gradient the bitmap
    private Paint maskPaint;
    // Paint used when drawing the composed bitmap on screen
    private Paint resultPaint;
    // Composed bitmap with bitmap and gradient
    private Bitmap resultBitmap;
    // Bitmap created from the view's drawable, used as mask
    private Bitmap sourceBitmap;
    // Drawable the source bitmap was created from
    private Drawable sourceDrawable;
    // Colorful gradient bitmap
    private Bitmap gradientBitmap;

    // Needed to draw the composed bitmap
    private Canvas resultCanvas;

    // Xfermode used to generate composed image
    private PorterDuffXfermode dstInXfermode;

    // Flag configured from XML
    private boolean maskEnabled;


    public MaskedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read XML attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedImageView);
        // Index 0 is the first attribute of the MaskedImageView styleable; masking is on by
        // default.
        maskEnabled = a.getBoolean(0, true);
        a.recycle();

        // Paints exist only while masking is on; every later use is guarded by maskEnabled or the
        // null bitmaps.
        if (maskEnabled) {
            // init paints
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            resultPaint = new Paint();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!maskEnabled) {
            return;
        }

        // create bitmap from drawable
        sourceDrawable = getDrawable();
        sourceBitmap = getBitmapFromDrawable(sourceDrawable);

        // Ensure proper blending of bitmaps.
        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // The gradient matches the view size, while the source keeps the drawable's intrinsic
        // size.
        gradientBitmap = createGradientBitmap(w, h);

        // Without a source bitmap, onDraw falls back to the plain image.
        if (sourceBitmap == null) {
            return;
        }

        // create bitmap for composed image from original and gradient bitmap
        resultBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);

        // create canvas to draw composed image
        resultCanvas = new Canvas(resultBitmap);
    }

    private Bitmap createGradientBitmap(int width, int height) {
        // A zero size before the first layout gives no gradient, so drawing falls back to the
        // plain image.
        if (width <= 0 || height <= 0) {
            return null;
        }

        final MaskedImageView view = this;

        ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                int[] colors = {
                        ContextCompat.getColor(view.getContext(), R.color.maskedDrawableGradient1),
                        ContextCompat.getColor(view.getContext(), R.color.maskedDrawableGradient2),
                        ContextCompat.getColor(view.getContext(), R.color.maskedDrawableGradient3),
                        ContextCompat.getColor(view.getContext(), R.color.maskedDrawableGradient4),
                        ContextCompat.getColor(view.getContext(), R.color.maskedDrawableGradient5)
                };
                // The five stops match the five colours; the gradient runs diagonally from the top
                // left to the bottom right.
                float[] positions = {0.10f, 0.20f, 0.60f, 0.90f, 1f};

                return new LinearGradient(0, 0, width, height, colors, positions, Shader.TileMode.REPEAT);
            }
        };

        PaintDrawable paint = new PaintDrawable();
        paint.setShape(new RectShape());
        paint.setShaderFactory(sf);

        Bitmap bitmap;

        try {
            // RGB_565 has no alpha, so the gradient is opaque; a failed allocation just disables
            // the mask.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError outOfMemoryError) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        paint.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        paint.draw(canvas);

        return bitmap;
    }

    /**
     * Creates Bitmap object from Drawable
     *
     * @param drawable drawable to generate bitmap
     * @return generated bitmap
     */
    public Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            // Sized to the drawable's intrinsic size; a drawable without one, reporting -1, makes
            // createBitmap throw.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | IllegalArgumentException outOfMemoryError) {
            // Returns null here, since the bitmap was never assigned.
            return bitmap;
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // rebuild the bitmaps when another drawable was set since the last layout
        if (maskEnabled && getDrawable() != sourceDrawable) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }

        // draw original drawable if masking is not enabled, or no bitmaps exist
        if (!maskEnabled || sourceBitmap == null || gradientBitmap == null || resultCanvas == null) {
            super.onDraw(canvas);
            return;
        }

        // compose image from source and gradient
        // XferMode set to ensure that black area on gradient is transparent
        maskPaint.setXfermode(dstInXfermode);
        // The result bitmap is overdrawn every frame, first with the gradient, then masked by the
        // source.
        resultCanvas.drawBitmap(gradientBitmap, 0, 0, null);
        resultCanvas.drawBitmap(sourceBitmap, 0, 0, maskPaint);
        // Cleared so the paint holds no xfermode between frames.
        maskPaint.setXfermode(null);

        // draw composed bitmap on screen
        canvas.drawBitmap(resultBitmap, 0, 0, resultPaint);
    }
}
