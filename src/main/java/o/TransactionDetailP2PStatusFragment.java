/*
 * Renders the status block of a P2P transaction detail screen for each state the view contract can
 * report. Every show method sets a status icon, a message and the date text passed in.
 * showRequestPending through showMoneyTransferPending also choose which answer buttons appear and
 * set them up. Each configured button gets a string tag for its action and the presenter as click
 * listener, so one presenter handler tells actions apart by tag. The denied, rejected and failed
 * states use the denied icon and do not touch the buttons.
 */
package o;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseFragment;

public abstract class TransactionDetailP2PStatusFragment<T extends TransactionDetailP2PContract.DetailPresenter> extends TransactionDetailP2PBaseFragment<T> implements TransactionDetailP2PContract.DetailView {
  /**
   * Message and button label are fixed resources; only the date text comes from the caller.
   */
  @Override
  public final void showRequestPending(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
    this.txtMessageState.setText(ch.bcv.melrivel.R.string.pkapp_se_16_2_2);
    this.txtDateInformation.setText(paramString);
    this.answerButtons.showPrimaryButton();
    this.btnPrimary.setText(ch.bcv.melrivel.R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_a);
    this.btnPrimary.setTag("confirm_cancel");
    this.btnPrimary.setOnClickListener(this.presenter);
  }
  
  /**
   * The first argument is the date text and the second the message, the same order as in
   * showRequestPendingRemind; here the primary button is hidden and the secondary button carries
   * the confirm_cancel action.
   */
  @Override
  public final void showRequestOpen(String paramString1, String paramString2) {
    setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
    this.txtMessageState.setText(paramString2);
    this.txtDateInformation.setText(paramString1);
    this.answerButtons.hidePrimaryButton();
    this.answerButtons.showSecondaryButton();
    this.btnSecondary.setText(ch.bcv.melrivel.R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_a);
    this.btnSecondary.setTag("confirm_cancel");
    this.btnSecondary.setOnClickListener(this.presenter);
  }
  
  /**
   * Buttons are set up as in showMoneyTransferPending, with the primary button using the same
   * label and tag confirm_cancel_send; only the message text differs.
   */
  @Override
  public final void showRequestAwaitingResponse(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
    this.txtMessageState.setText(getString(ch.bcv.melrivel.R.string.pkapp_se_30_3));
    this.txtDateInformation.setText(paramString);
    this.answerButtons.showPrimaryButton();
    this.btnPrimary.setText(ch.bcv.melrivel.R.string.pkapp_se_30_2);
    this.btnPrimary.setTag("confirm_cancel_send");
    this.btnPrimary.setOnClickListener(this.presenter);
  }
  
  /**
   * Both buttons show here with different tags, confirm_cancel and confirm_remind, which is why
   * the shared presenter listener has to read the tag.
   */
  @Override
  public final void showRequestPendingRemind(String paramString1, String paramString2) {
    setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
    this.txtMessageState.setText(paramString2);
    this.txtDateInformation.setText(paramString1);
    this.answerButtons.showButtons();
    this.btnPrimary.setText(ch.bcv.melrivel.R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_a);
    this.btnPrimary.setTag("confirm_cancel");
    this.btnPrimary.setOnClickListener(this.presenter);
    this.btnSecondary.setText(ch.bcv.melrivel.R.string.pkapp_se_16_2_4);
    this.btnSecondary.setTag("confirm_remind");
    this.btnSecondary.setOnClickListener(this.presenter);
  }
  
  @Override
  public final void showMoneyTransferPending(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
    this.txtMessageState.setText(getString(ch.bcv.melrivel.R.string.pkapp_transactionDetailP2PDormant_text_moneyTransferPending));
    this.txtDateInformation.setText(paramString);
    this.answerButtons.showPrimaryButton();
    this.btnPrimary.setText(ch.bcv.melrivel.R.string.pkapp_se_30_2);
    this.btnPrimary.setTag("confirm_cancel_send");
    this.btnPrimary.setOnClickListener(this.presenter);
  }
  
  @Override
  public final void showRequestDenied(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
    this.txtMessageState.setText(getString(ch.bcv.melrivel.R.string.pkapp_se_32_1));
    this.txtDateInformation.setText(paramString);
  }
  
  @Override
  public final void showRequestRejected(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
    this.txtMessageState.setText(ch.bcv.melrivel.R.string.pkapp_se_37_1);
    this.txtDateInformation.setText(paramString);
  }
  
  @Override
  public final void showRequestFailed(String paramString) {
    setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
    this.txtMessageState.setText(getString(ch.bcv.melrivel.R.string.pkapp_transactionDetailP2PRequestMoney_text_failed));
    this.txtDateInformation.setText(paramString);
  }
}
