/*
 * Full-screen, cancelable dialog that inflates its layout and gives the app icon rounded top
 * corners. It sets a fixed title, text and button label, and hands the primary button click to a
 * listener that holds this dialog. A cancel request dismisses it, and it reports that it needs no
 * authentication.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

import javax.inject.Inject;

import o.PhoneNumberLauncher;
import o.PinForgottenClickListener;
import shared.ImageProcessor;

public class WhitelabelPinForgottenDialog extends FullScreenSecurityDialog {

    @Inject
    public PhoneNumberLauncher dialHelper;

    @Inject
    public ImageProcessor imageProcessor;

    /**
     * Starts as a no-op, so running it is harmless when no caller has replaced it.
     */
    public Runnable onForgotten = () -> {
    };

    public static WhitelabelPinForgottenDialog newInstance() {
        return new WhitelabelPinForgottenDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_pin_security, container, false);

        final ImageView appIcon = view.findViewById(R.id.inapp_security_melrivel_logo);

        // Only a bitmap-backed icon can be redrawn. Any other drawable is left as inflated.
        if (appIcon != null
                && appIcon.getDrawable() != null
                && appIcon.getDrawable() instanceof BitmapDrawable) {
            Drawable drawable = appIcon.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Context context = appIcon.getContext();
            Bitmap roundedBitmap;
            if (context == null) {
                roundedBitmap = null;
            } else {
                // The copy has the source's size and an alpha channel, so pixels outside the mask
                // can stay transparent.
                roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(roundedBitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectF rectF = new RectF(rect);
                // The cast truncates to whole pixels: 4dp at a density of 2.625 is 10.5px and
                // becomes a radius of 10.
                float radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F,
                        context.getResources().getDisplayMetrics());
                // Filling the lower half keeps only the top corners rounded
                Rect bottomHalf = new Rect(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xFF424242);
                // The rounded rectangle and the plain rectangle together form the mask. For a
                // 100x80 icon the plain fill covers rows 40 to 80, which squares the two lower
                // corners.
                canvas.drawRoundRect(rectF, radius, radius, paint);
                canvas.drawRect(bottomHalf, paint);
                // With SRC_IN the icon is drawn only where the mask is opaque, so the mask's gray
                // color never shows and only its alpha matters.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            }
            appIcon.setImageBitmap(roundedBitmap);
        }

        final Button btnPrimary = view.findViewById(R.id.btnPrimary);
        final TextView sysTitle = view.findViewById(R.id.inapp_security_melrivel_title);
        final TextView sysText = view.findViewById(R.id.inapp_security_melrivel_text);

        setCancelable(true);
        btnPrimary.setOnClickListener(new PinForgottenClickListener(this));
        sysTitle.setText(R.string.pkapp_PIN_passwort_vergessen_1);
        sysText.setText(R.string.common_description_pin_reset);
        btnPrimary.setText(R.string.pkapp_Notifications_inapp_systemalert_melrivel_3_btn);
        return view;
    }

    @Override
    public final void onCancelRequested() {
        super.onCancelRequested();
        dismiss();
    }

    public final boolean requiresAuthentication() {
        return false;
    }

    public final String getTitleText() {
        return null;
    }
}
