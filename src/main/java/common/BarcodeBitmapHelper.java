package common;

import android.graphics.Bitmap;
import android.text.TextPaint;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import javax.inject.Inject;

import o.QrCodeBitmapFactory;

/**
 * o.QrCodeBitmapFactory under the names the loyalty card's barcode screen calls: the EAN-13 matrix,
 * its bitmap, the text measures, and the spacing left of and around the bars.
 */
public class BarcodeBitmapHelper extends QrCodeBitmapFactory {

    @Inject
    public BarcodeBitmapHelper() {
    }

    public static BitMatrix encodeBarcode(String contents, int minWidth, int height) throws WriterException {
        return encode(contents, minWidth, height);
    }

    public static float measureText(TextPaint paint, String text) {
        return measureTextWidth(paint, text);
    }

    public static float getBarcodeLeft(Bitmap bitmap) {
        return getSmallSpacing(bitmap);
    }

    public static float getBarcodeWidth(Bitmap bitmap) {
        return getLargeSpacing(bitmap);
    }

    public static Bitmap toDisplayBitmap(Bitmap bitmap) {
        return rotate90(bitmap);
    }
}
