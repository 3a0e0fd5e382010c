/*
 * Binds the receiver fragment's answer input, spacer, emoji container and emoji list from the
 * inflated view, after the parent binding has bound the base fragment's views. unbind clears these
 * fields and then calls the parent's unbind.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class TransactionDetailP2PBaseReceiverFragment_ViewBinding extends TransactionDetailP2PBaseFragment_ViewBinding {
  private TransactionDetailP2PBaseReceiverFragment target;

  public TransactionDetailP2PBaseReceiverFragment_ViewBinding(
      TransactionDetailP2PBaseReceiverFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or has the wrong type.
    target.answerInput = Utils.findRequiredViewAsType(source, R.id.answerInput, "field 'answerInput'", TextInputLayout.class);
    target.answerSpacer = Utils.findRequiredView(source, R.id.transaction_details_p2p_receiver_spacer, "field 'answerSpacer'");
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.emojiContainer, "field 'emojiContainer'", ViewGroup.class);
    target.emojiRecyclerView = Utils.findRequiredViewAsType(source, R.id.emojiRecyclerView, "field 'emojiRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailP2PBaseReceiverFragment target = this.target;
    // A second unbind on the same binding throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerInput = null;
    target.answerSpacer = null;
    target.emojiContainer = null;
    target.emojiRecyclerView = null;

    super.unbind();
  }
}
