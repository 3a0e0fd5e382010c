/*
 * Shows a payment explanation as an overlay that slides up over a dimmed previous screen. It
 * starts the image's frame animation on each resume and closes through the OK button or back.
 * Window setup runs before super.onCreate, and the OK listener is attached after it. Back returns
 * result code 9 and slides the overlay out. Navigation is switched off.
 */
package ch.melrivel.payment.ui.activities.paymentexplanation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import o.ContentLayout;
import o.OverlayCloseListener;

@ContentLayout(R.layout.activity_payment_explanation_overlay)
public class PaymentExplanationOverlayActivity extends NavigationBaseActivity {

    @BindView(R.id.pay_image)
    ImageView ivPayImage;
    @BindView(R.id.bt_expl_all_ok)
    Button btnOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        // dimAmount 0.75 darkens what lies behind by three quarters; it only has effect once
        // FLAG_DIM_BEHIND is set on the next line.
        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        windowManager.dimAmount = 0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        super.onCreate(savedInstanceState);

        btnOk.setOnClickListener(new OverlayCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        Drawable pImage = ivPayImage.getDrawable();
        // Only an AnimationDrawable is started; any other drawable, or none, is left alone. Doing
        // this in onResume restarts the animation each time the overlay returns to the foreground.
        if (pImage != null && pImage instanceof AnimationDrawable) {
            ((AnimationDrawable) pImage).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the overlay: finish hands the caller the result set by then.
        setResult(9, null);
        super.onBackPressed();

        // The exit transition is set right after finish, so the overlay slides down while the
        // screen behind stays still.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public final boolean isNavigationEnabled() {
        // final, so no subclass can turn navigation back on for this overlay.
        return false;
    }
}
