/*
 * Looks up each view the fragment binds in the inflated layout and assigns it to the fragment's
 * fields, throwing if an id is missing or has the wrong type. The add-bank-account button is also
 * wired to onAddBankAccountClicked through a debouncing listener. unbind nulls those fields,
 * removes that listener and may run only once.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.ui.helpers.FundingSourceRadioView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SettingsManageAccountsFragment_ViewBinding implements Unbinder {
  private SettingsManageAccountsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View addBankAccountView;

  public SettingsManageAccountsFragment_ViewBinding(final SettingsManageAccountsFragment target, View source) {
    this.target = target;

    target.withdrawalContainer = Utils.findRequiredViewAsType(source, R.id.withdrawalContainer, "field 'withdrawalContainer'", FundingSourceRadioView.class);
    target.depositContainer = Utils.findRequiredViewAsType(source, R.id.depositContainer, "field 'depositContainer'", FundingSourceRadioView.class);
    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.addFundingSourceFAB, "field 'floatingActionsMenu'", FloatingActionButton.class);
    target.addCreditCardFAB = Utils.findRequiredViewAsType(source, R.id.addCreditCardFAB, "field 'addCreditCardFAB'", FloatingActionButton.class);
    // Looked up as a plain View because the same view serves both the field and the click
    // listener; castView then checks that it is a FloatingActionButton.
    View view = Utils.findRequiredView(source, R.id.addBankAccountFAB, "field 'addBankAccountFAB' and method 'onAddBankAccountClicked'");
    target.addBankAccountFAB = Utils.castView(view, R.id.addBankAccountFAB, "field 'addBankAccountFAB'", FloatingActionButton.class);
    addBankAccountView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap starts only one launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onAddBankAccountClicked();
      }
    });
    target.addCreditCardLabel = Utils.findRequiredViewAsType(source, R.id.addCreditCardLabel, "field 'addCreditCardLabel'", TextView.class);
    target.addBankAccountLabel = Utils.findRequiredViewAsType(source, R.id.addBankAccountLabel, "field 'addBankAccountLabel'", TextView.class);
    target.weakAuthInfoText = Utils.findRequiredViewAsType(source, R.id.weakAuthInfoText, "field 'weakAuthInfoText'", TextView.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  @Override
  public void unbind() {
    SettingsManageAccountsFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalContainer = null;
    target.depositContainer = null;
    target.floatingActionsMenu = null;
    target.addCreditCardFAB = null;
    target.addBankAccountFAB = null;
    target.addCreditCardLabel = null;
    target.addBankAccountLabel = null;
    target.weakAuthInfoText = null;
    target.shadow = null;

    // Removing the listener means the button no longer refers to the fragment.
    addBankAccountView.setOnClickListener(null);
    addBankAccountView = null;
  }
}
