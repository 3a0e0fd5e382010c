/*
 * A screen that offers ways to top up credit. The presenter decides what it shows and calls back
 * into the show, hide and open methods here. Taps on the bank connection, IBAN and e-voucher rows
 * go only to the presenter, which answers by calling an open method. Each open method starts
 * another activity. The presenter is attached once the base layout has been inflated. On detach,
 * any dialog still open on the shared dialog helper, including the LSV processing dialog, is
 * dismissed.
 */
package ch.melrivel.payment.ui.activities.loadmoney.overview;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity;
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadMoneyByIbanActivity;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState;
import ch.melrivel.scheme.sdk.model.AssetType;

import java.util.UUID;

import javax.inject.Inject;

import common.BaseContract;
import common.DialogHelper;
import common.ImageLoaderFactory;
import common.LoadMoneyIntentHelper;

import o.ContentLayout;
import o.IntentFactory;
import o.LoadMoneyEVoucherActivity;
import o.LoadMoneyLsvActivity;
import o.LoadMoneyOverviewContract;
import o.OverviewRunnable;
import o.TextHelper;

@ContentLayout(R.layout.fragment_load_money)
public class LoadMoneyOverviewFragment extends BaseContentLoaderFragment
    implements LoadMoneyOverviewContract.View {

  /**
   * Injected presenter. getPresenter hands it to the base class, and onBaseLayoutInflated attaches
   * this view to it.
   */
  @Inject
  public LoadMoneyOverviewContract.Presenter presenter;
  @Inject
  public LoadMoneyIntentHelper loadMoneyIntentHelper;
  @Inject
  public TextHelper textViewHelper;
  /**
   * Set by the generated view binding, and reset to null when that binding is unbound.
   */
  @BindView(R.id.bankConnectionOption)
  ListRowSubLine bankConnectionOption;
  @BindView(R.id.loadMoneyEvoucher)
  ListRowSubLine eVoucher;
  @Inject
  public ImageLoaderFactory imageLoaderFactory;

  @Override
  public final BaseContract.BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onDetach() {
    // Reads currentDialog and dismisses it while holding the helper's lock, and does so before
    // super.onDetach, so a dialog shown by this fragment is closed before the fragment leaves its
    // activity.
    DialogHelper dialogHelper = dialogHelperLazy.get();
    synchronized (dialogHelper) {
      dialogHelper.dismissDialog(dialogHelper.currentDialog, null);
    }

    super.onDetach();
  }

  @Override
  public final void onBaseLayoutInflated() {
    // Attaching only after inflation means the presenter's first calls into the row setters happen
    // once the layout exists.
    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @OnClick(R.id.loadMoneyByIban)
  public void onLoadMoneyByIbanClicked(View view) {
    presenter.onLoadMoneyByIbanClicked();
  }

  @OnClick(R.id.loadMoneyEvoucher)
  public void onEVoucherClicked(View view) {
    presenter.onEVoucherClicked();
  }

  @OnClick(R.id.bankConnectionOption)
  public void onBankConnectionOptionClicked(View view) {
    presenter.onBankConnectionOptionClicked();
  }

  /**
   * The same text is used as the row title and as the logo's content description, so screen
   * readers announce the logo by the bank's name.
   */
  @Override
  public final void showBankConnectionName(String bankConnectionName) {
    bankConnectionOption.setTitle(bankConnectionName);
    bankConnectionOption.setLogoContentDescription(bankConnectionName);
  }

  @Override
  public final void showBankConnectionDescription(
      String bankConnectionDescription,
      ListRowSubLineDescriptionState descriptionState) {
    bankConnectionOption.setDescription(bankConnectionDescription, descriptionState);
  }

  /**
   * A fixed drawable for another bank, set on the row as a local alternative to showBankLogo's
   * asset load.
   */
  @Override
  public final void showBankConnectionLogo() {
    bankConnectionOption.setLogoResource(R.drawable.tw_ladeoptionen_img_anderebank);
  }

  /**
   * Creates a loader bound to this fragment and loads the ICON asset for bankId into the row's own
   * logo view.
   */
  @Override
  public final void showBankLogo(UUID bankId) {
    imageLoaderFactory.create(this)
        .loadAsset(AssetType.ICON, bankId, bankConnectionOption.getLogoView());
  }

  @Override
  public final void hideBankLogo() {
    bankConnectionOption.setLogoVisible(false);
  }

  @Override
  public final void showEVoucher() {
    eVoucher.setVisibility(View.VISIBLE);
  }

  @Override
  public final void hideEVoucher() {
    // GONE removes the e-voucher row from the layout, so the rows below close the gap.
    eVoucher.setVisibility(View.GONE);
  }

  @Override
  public final void openLoadMoneyAccounts() {
    // Each open method builds a new intent, targets the activity class using the helper's context,
    // and starts it from this fragment; only openPaymentTypes adds extras.
    Intent intent = IntentFactory.createIntent();
    intent.setClass(loadMoneyIntentHelper.context, LoadMoneyAccountsActivity.class);
    startActivity(intent);
  }

  @Override
  public final void openLoadMoneyByIban() {
    Intent intent = IntentFactory.createIntent();
    intent.setClass(loadMoneyIntentHelper.context, LoadMoneyByIbanActivity.class);
    startActivity(intent);
  }

  @Override
  public final void openLoadMoneyLsv() {
    Intent intent = IntentFactory.createIntent();
    intent.setClass(loadMoneyIntentHelper.context, LoadMoneyLsvActivity.class);
    startActivity(intent);
  }

  @Override
  public final void openPaymentTypes() {
    Intent intent = IntentFactory.createIntent();
    intent.setClass(loadMoneyIntentHelper.context, PaymentTypesActivity.class);
    // These keys have to match what PaymentTypesActivity reads: the first opens it on the manual
    // code page, the second marks it as launched from top-up.
    intent.putExtra("PaymentTypesActivity.key_paymentType", PaymentTypePage.MANUALCODE_PAGE);
    intent.putExtra("PaymentTypesActivity.key_launchedFromTopUp", true);
    startActivity(intent);
  }

  /**
   * Cancel runs OverviewRunnable, wait has a null action,
   * so it only closes the dialog.
   */
  @Override
  public final void showLsvProcessingDialog() {
    // The dialog is shown through the same helper that onDetach later dismisses; all four labels
    // come from string resources via contextWrapper.
    final DialogHelper dialog = dialogHelperLazy.get();
    dialog.showDialog(
        getContext(),
        contextWrapper
            .getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_alertTitle),
        contextWrapper
            .getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_alertText),
        contextWrapper
            .getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_alertButton_cancel),
        contextWrapper
            .getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_alertButton_wait),
        new OverviewRunnable(this),
        null);
  }

  @Override
  public final void openEVoucher() {
    Intent intent = IntentFactory.createIntent();
    intent.setClass(loadMoneyIntentHelper.context, LoadMoneyEVoucherActivity.class);
    startActivity(intent);
  }

  @Override
  public final String getTrackingPath() {
    // Path reported while tracking, which isTrackingEnabled turns on unconditionally.
    return "/topUpCredit/overview";
  }

  @Override
  public final boolean isTrackingEnabled() {
    return true;
  }
}
