/*
 * Camera screen for photographing a bank card. The launching intent picks front or back through
 * CAPTURE_MODE, and that choice selects the instruction and preview text. A captured image goes
 * back to the caller as the activity result, and the screen then closes with a slide-out
 * animation.
 */
package app;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.banks.lsvlight.registration.enums.CardCaptureMode;
import ch.melrivel.payment.ui.activities.CaptureImageActivity;
import ch.melrivel.payment.ui.activities.identification.step3.Side;

public class CardCaptureActivity extends CaptureImageActivity {
    private CardCaptureMode captureMode;

    @Override
    public void onCreate(Bundle bundle) {
        // The mode is chosen before super.onCreate, so it is already set when later overrides read
        // it; with no extras, or no CAPTURE_MODE key, it falls back to the front side.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("CAPTURE_MODE")) {
            // valueOf needs the exact enum constant name; an unknown name throws
            // IllegalArgumentException and a null value throws NullPointerException.
            this.captureMode = CardCaptureMode.valueOf(extras.getString("CAPTURE_MODE"));
        } else {
            this.captureMode = CardCaptureMode.BANK_CARD_FRONT;
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onImageCaptured(byte[] bArr) {
        Intent intent = new Intent();
        intent.putExtra("CAPTURE_PHOTO_DATA", bArr);
        // -1 is Activity.RESULT_OK, so the caller reads the bytes from CAPTURE_PHOTO_DATA.
        setResult(-1, intent);
        finish();
        // Called after finish so that this closing transition replaces the default one.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    public final int getAnimationStyle() {
        return 0;
    }

    @Override
    public final int getDimmerBackground() {
        return R.drawable.bg_document_dimmer;
    }

    @Override
    public final String getInstructionText() {
        switch (this.captureMode) {
            case BANK_CARD_BACK:
                return getString(ch.bcv.melrivel.R.string.pkapp_BANK_LSV_light_02b_3);
            case BANK_CARD_FRONT:
                return getString(ch.bcv.melrivel.R.string.pkapp_BANK_LSV_light_02b_2);
            // Any mode other than the two card sides gets empty text.
            default:
                return "";
        }
    }

    @Override
    public final String getPreviewTitle() {
        switch (this.captureMode) {
            case BANK_CARD_BACK:
                return getString(ch.bcv.melrivel.R.string.pkapp_BANK_LSV_light_02b_3);
            case BANK_CARD_FRONT:
                return getString(ch.bcv.melrivel.R.string.pkapp_BANK_LSV_light_02b_2);
            default:
                return "";
        }
    }

    @Override
    public final Side getSide() {
        return Side.BACK;
    }

    @Override
    public final int getDocumentOverlay() {
        return R.drawable.tw_cam_eccard;
    }

    @Override
    public final String getCaptureTitle() {
        return getString(ch.bcv.melrivel.R.string.pkapp_id_04_0);
    }
}
