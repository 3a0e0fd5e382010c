/*
 * Renders one-dimensional barcodes. encode turns contents into a bar matrix through
 * Ean13PatternWriter, toBitmap paints that matrix black on white, and rotate90 turns the bitmap a
 * quarter turn. The remaining methods fit label text to a width and derive spacing from a bitmap's
 * width. All are static, and the three image methods return null when given null.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import javax.inject.Inject;

public class QrCodeBitmapFactory {
    /**
     * Bars that are not guard bars are drawn at this fraction of the full bar height.
     */
    private static final float BAR_HEIGHT_PERCENTAGE = 0.8f;
    private static final float LARGE_SPACING_PERCENTAGE = 0.05263158f;
    private static final float SMALL_SPACING_PERCENTAGE = 0.031578947f;

    @Inject
    public QrCodeBitmapFactory() {
    }

    public static Bitmap toBitmap(BitMatrix matrix) {
        if (matrix == null) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int color;
        int[] pixels = new int[(width * height)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set cells become opaque black and clear cells opaque white (-1), both in
                    // ARGB.
                    color = -16777216;
                } else {
                    color = -1;
                }
                // Row-major index, which matches setPixels with a stride equal to the width.
                pixels[(y * width) + x] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap rotate90(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        // Filtering is on; the result has the source's width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static BitMatrix encode(String contents, int minWidth, int height) throws WriterException {
        if (contents == null) {
            return null;
        }
        Ean13PatternWriter writer = new Ean13PatternWriter();
        try {
            boolean[] interleaved = writer.encode(contents);
            int length = interleaved.length;
            // Width is at least one unit per pattern element, and integer division then gives each
            // module a whole number of pixels. Example: 100 elements with minWidth 250 gives
            // moduleWidth 2 and a matrix 200 pixels wide, narrower than requested.
            int width = Math.max(minWidth, length);
            // A height of zero or less is raised to 1 pixel.
            int barHeight = Math.max(1, height);
            int moduleWidth = width / length;
            BitMatrix bitMatrix = new BitMatrix(length * moduleWidth, barHeight);
            int x = 0;
            for (int position = 0; position < length; position++) {
                if (interleaved[position]) {
                    int regionHeight;
                    // Guard bars are drawn at full height, all other bars shorter
                    if (!writer.guardPositions.contains(Integer.valueOf(position))) {
                        // Example: height 100 gives 80-pixel bars; the cast truncates any
                        // fraction.
                        regionHeight = (int) (((float) barHeight) * BAR_HEIGHT_PERCENTAGE);
                    } else {
                        regionHeight = barHeight;
                    }
                    // Every bar starts at the top row, so the shorter bars leave blank space at
                    // the bottom.
                    bitMatrix.setRegion(x, 0, moduleWidth, regionHeight);
                }
                x += moduleWidth;
            }
            return bitMatrix;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int measureTextWidth(TextPaint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        // Uses the tight pixel bounds of the glyphs, not the advance width.
        return rect.right - rect.left;
    }

    public static float fitTextSize(float availableWidth, float currentSize, String content) {
        Rect rect = new Rect();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(currentSize);
        textPaint.getTextBounds(content, 0, content.length(), rect);
        // Only shrinks the size. Wider text is scaled by the ratio, and text that fits keeps its
        // size. Example: text 200 px wide at size 20 with 150 px available gives size 15.
        if (((float) (rect.right - rect.left)) > availableWidth) {
            return (availableWidth / ((float) (rect.right - rect.left))) * currentSize;
        }
        return currentSize;
    }

    public static float getSmallSpacing(Bitmap bitmap) {
        // Scales linearly with width; a 190-pixel bitmap gives 6.0 here and 10.0 from
        // getLargeSpacing.
        return SMALL_SPACING_PERCENTAGE * ((float) bitmap.getWidth());
    }

    public static float getLargeSpacing(Bitmap bitmap) {
        return LARGE_SPACING_PERCENTAGE * ((float) bitmap.getWidth());
    }
}
