/*
 * View binding for the card form fragment: the constructor looks up eleven views under the given
 * root by resource id and stores each one in a field of the fragment, and unbind later nulls those
 * same fields. Construction comes first, and unbind may run only once per binding because a second
 * call throws.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public final class LsvLightRegistrationCardFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards; a repeated unbind is detected by
     * this null.
     */
    private LsvLightRegistrationCardFormFragment target;

    public LsvLightRegistrationCardFormFragment_ViewBinding(LsvLightRegistrationCardFormFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the message names the quoted field, so a layout that drops a view fails at
        // binding time rather than later.
        target.llFrontPreview = Utils.findRequiredViewAsType(source, R.id.lsv_light_ll_photo_preview_front, "field 'llFrontPreview'", RelativeLayout.class);
        target.llBackPreview = Utils.findRequiredViewAsType(source, R.id.lsv_light_ll_photo_preview_back, "field 'llBackPreview'", RelativeLayout.class);
        target.etCardBack = Utils.findRequiredViewAsType(source, R.id.lsv_light_et_card_back, "field 'etCardBack'", EditText.class);
        target.etCardFront = Utils.findRequiredViewAsType(source, R.id.lsv_light_et_card_front, "field 'etCardFront'", EditText.class);
        target.ibanInput = Utils.findRequiredViewAsType(source, R.id.ibanInput, "field 'ibanInput'", TextInputLayout.class);
        target.cardFrontView = Utils.findRequiredViewAsType(source, R.id.lsv_light_iv_card_front, "field 'cardFrontView'", ImageView.class);
        target.cardBackView = Utils.findRequiredViewAsType(source, R.id.lsv_light_iv_card_back, "field 'cardBackView'", ImageView.class);
        target.btnDeletePhotoFront = Utils.findRequiredViewAsType(source, R.id.lsv_light_bt_delete_photo, "field 'btnDeletePhotoFront'", ImageButton.class);
        target.btnDeletePhotoBack = Utils.findRequiredViewAsType(source, R.id.lsv_light_bt_delete_photo_back, "field 'btnDeletePhotoBack'", ImageButton.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.lsv_light_bt_card_form_continue, "field 'btnContinue'", Button.class);
        // The conditions and personal details bindings look up this same banner id, so each of
        // those layouts must also contain it.
        target.bankBanner = Utils.findRequiredViewAsType(source, R.id.iv_lsv_light_bank_banner, "field 'bankBanner'", ImageView.class);
    }

    @Override
    public final void unbind() {
        LsvLightRegistrationCardFormFragment target = this.target;
        if (target != null) {
            // Clearing the reference first sends any later unbind to the exception below.
            this.target = null;
            target.llFrontPreview = null;
            target.llBackPreview = null;
            target.etCardBack = null;
            target.etCardFront = null;
            target.ibanInput = null;
            target.cardFrontView = null;
            target.cardBackView = null;
            target.btnDeletePhotoFront = null;
            target.btnDeletePhotoBack = null;
            target.btnContinue = null;
            target.bankBanner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
