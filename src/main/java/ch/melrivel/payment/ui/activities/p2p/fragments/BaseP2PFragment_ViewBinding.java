/*
 * Fills the shared P2P fragment's view fields from its inflated layout: amount, message, contact
 * and beneficiary inputs, media buttons, attachment preview and send button. It clears them on
 * unbind. It extends the async content loader binding and is extended by the send/request and
 * split bindings. Construction therefore runs from parent to child, and unbind runs from child
 * through this class to the loader binding. Every lookup is required, so any layout used by a
 * subclass must carry all of these ids.
 */
package ch.melrivel.payment.ui.activities.p2p.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;
import ch.melrivel.payment.ui.components.KeyboardFriendlyScrollView;
import ch.melrivel.payment.ui.components.RichTextInputEditText;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;
import ch.melrivel.payment.ui.components.contact.ContactsEditText;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView;

import com.google.android.material.textfield.TextInputLayout;

public class BaseP2PFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
    private BaseP2PFragment target;

    /**
     * There is no one-argument form here, so the caller must supply the view to search.
     */
    public BaseP2PFragment_ViewBinding(BaseP2PFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException with the quoted field description when
        // the id is absent. A missing view therefore fails at bind time rather than at first use.
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
        target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", AmountTextInputEditText.class);
        // The field name and the layout id differ here, so renaming settings_general_scroll in the
        // layout means changing this line too.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.settings_general_scroll, "field 'scrollView'", KeyboardFriendlyScrollView.class);
        target.messageInput = Utils.findRequiredViewAsType(source, R.id.messageInput, "field 'messageInput'", TextInputLayout.class);
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", RichTextInputEditText.class);
        target.contactInput = Utils.findRequiredViewAsType(source, R.id.contactInput, "field 'contactInput'", TextInputLayout.class);
        target.contactEditText = Utils.findRequiredViewAsType(source, R.id.contactEditText, "field 'contactEditText'", ContactsEditText.class);
        target.beneficiaryNameInput = Utils.findRequiredViewAsType(source, R.id.beneficiaryNameInput, "field 'beneficiaryNameInput'", TextInputLayout.class);
        target.addMediaContainer = Utils.findRequiredViewAsType(source, R.id.addMedia_container, "field 'addMediaContainer'", ViewGroup.class);
        target.addImageButton = Utils.findRequiredViewAsType(source, R.id.addImage_imageButton, "field 'addImageButton'", ImageButton.class);
        target.addGifButton = Utils.findRequiredViewAsType(source, R.id.addGif_imageButton, "field 'addGifButton'", ImageButton.class);
        // The divider views and addImageLayout are bound without a type check, so the layout may
        // use any View subclass for them.
        target.addGifDivider = Utils.findRequiredView(source, R.id.addGif_dividerView, "field 'addGifDivider'");
        target.addGiftButton = Utils.findRequiredViewAsType(source, R.id.addGift_imageButton, "field 'addGiftButton'", ImageButton.class);
        target.addGiftDivider = Utils.findRequiredView(source, R.id.addGift_dividerView, "field 'addGiftDivider'");
        target.takePictureButton = Utils.findRequiredViewAsType(source, R.id.takePicture_imageButton, "field 'takePictureButton'", ImageButton.class);
        target.p2pAttachmentView = Utils.findRequiredViewAsType(source, R.id.p2pAttachmentView, "field 'p2pAttachmentView'", P2PAttachmentView.class);
        target.removeImageView = Utils.findRequiredViewAsType(source, R.id.removeImageView, "field 'removeImageView'", ImageView.class);
        target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", Button.class);
        target.addImageLayout = Utils.findRequiredView(source, R.id.addImageLayout, "field 'addImageLayout'");
    }

    @Override
    public void unbind() {
        BaseP2PFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before clearing the fields makes any later unbind hit the guard above.
        this.target = null;

        target.motionLayout = null;
        target.amountEditText = null;
        target.scrollView = null;
        target.messageInput = null;
        target.messageEditText = null;
        target.contactInput = null;
        target.contactEditText = null;
        target.beneficiaryNameInput = null;
        target.addMediaContainer = null;
        target.addImageButton = null;
        target.addGifButton = null;
        target.addGifDivider = null;
        target.addGiftButton = null;
        target.addGiftDivider = null;
        target.takePictureButton = null;
        target.p2pAttachmentView = null;
        target.removeImageView = null;
        target.sendButton = null;
        target.addImageLayout = null;

        // This call comes last so the loader binding releases its own views after the P2P fields
        // are cleared.
        super.unbind();
    }
}
