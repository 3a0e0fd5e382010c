/*
 * Shows the user's bank accounts in both a deposit and a withdrawal radio list, and credit cards
 * only in the withdrawal list, with a floating button menu for adding either. After the layout is
 * inflated, the fragment attaches itself to the injected presenter as the ManageAccountsView;
 * showAccounts rebuilds the lists and showAccountsError shows a warning. A shared-preferences flag
 * for strong authentication decides whether the add menu is enabled and whether its click handlers
 * are wired. Both add screens, and the screen opened after the first launcher returns a token, are
 * started through bankAccountLauncher, whose results go to ManageAccountsResultCallback. Each
 * launch collapses the menu and hides the shadow.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;
import ch.melrivel.payment.sc.ui.helpers.FundingSourceRadioView;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.AddBankAccountSettingsPage;

import common.BankAccount;
import common.BaseContract;
import o.ContentLayout;
import common.CreditCard;
import common.DepositSelectionListener;
import common.DialogHelper;
import common.FabClickListener;
import common.FundingSourceConfig;
import common.ManageAccountsContract;
import common.ShadowClickListener;
import common.TwoFactorAuthConfig;
import common.WeakAuthenticationManager;
import common.WithdrawalSelectionListener;

import o.AccountSelectionCallback;
import o.AddAccountFabRunnable;
import o.AddCreditCardButtonTask;
import o.ManageAccountsResultCallback;
import o.SettingsShadowHider;

import shared.FundingSource;

/**
 * Displays the user's bank accounts and credit cards
 * and allows adding new ones.
 */
@ContentLayout(layout = R.layout.fragment_settings_manage_accounts)
public class SettingsManageAccountsFragment extends BaseContentLoaderFragment implements ManageAccountsContract.ManageAccountsView {

  // region Fields
  @Inject
  public ManageAccountsContract.ManageAccountsPresenter manageAccountsPresenter;

  @Inject
  public TwoFactorAuthConfig twoFactorAuthenticationFeaturesConfiguration;

  @Inject
  public WeakAuthenticationManager weakAuthenticationManager;

  @Inject
  public FundingSourceConfig fundingSourceConfig;

  @Inject
  public DialogHelper customDialogHelper;

  @BindView(R.id.withdrawalContainer)
  public FundingSourceRadioView withdrawalContainer;
  @BindView(R.id.depositContainer)
  public FundingSourceRadioView depositContainer;

  @BindView(R.id.addFundingSourceFAB)
  public FloatingActionButton floatingActionsMenu;
  @BindView(R.id.addCreditCardFAB)
  public FloatingActionButton addCreditCardFAB;
  @BindView(R.id.addBankAccountFAB)
  public FloatingActionButton addBankAccountFAB;
  @BindView(R.id.addCreditCardLabel)
  public TextView addCreditCardLabel;
  @BindView(R.id.addBankAccountLabel)
  public TextView addBankAccountLabel;
  @BindView(R.id.weakAuthInfoText)
  TextView weakAuthInfoText;
  @BindView(R.id.shadow)
  public View shadow;
  //endregion

  public final ActivityResultLauncher<Intent> bankAccountLauncher;

  /** Set once a tapped account's or card's details screen is opened (o.AccountSelectionCallback). */
  public boolean navigatedAway;

  /**
   * Both launchers are registered in the constructor because the Activity Result API requires
   * registration before the fragment reaches STARTED. The lambda reads bankAccountLauncher only
   * when a result arrives, which is after the assignment below.
   */
  public SettingsManageAccountsFragment() {
    // The launcher field is not yet assigned here, so the lambda reaches it through this local
    final SettingsManageAccountsFragment fragment = this;
    // Passes a returned JWT on to the add bank account screen
    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
      // Only an OK result that carries data continues. The jwt_token extra is copied into the new
      // intent as is, so a missing extra passes on null.
      if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
        final String jwtToken = result.getData().getStringExtra("jwt_token");
        final Intent intent = new Intent(fragment.requireContext(), AddBankAccountSettingsPage.class);
        intent.putExtra("jwt_token", jwtToken);
        fragment.bankAccountLauncher.launch(intent);

        // shadow is null once the view bindings are cleared, and then the menu reset is skipped.
        // Passing false hides the secondary buttons at once, with no animation.
        if (fragment.shadow != null) {
          fragment.setFabMenuExpanded(false);
          fragment.shadow.setVisibility(View.GONE);
        }
      }
    });
    // The add-account and add-card screens started through this launcher report back to
    // ManageAccountsResultCallback, which is given this fragment.
    bankAccountLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new ManageAccountsResultCallback(this)
    );
  }

  @Override
  public final void onBaseLayoutInflated() {
    // Registers this fragment as the presenter's view; getPresenter returns the same presenter.
    this.manageAccountsPresenter.attachView(this);

    // A missing key reads as false, so the user counts as weakly authenticated. The info text then
    // appears, the add button is disabled, and neither the shadow nor the add button gets a click
    // listener.
    final boolean strongAuthenticated = weakAuthenticationManager.storage.getSharedPreferences().getBoolean("whitelabel_user_strong_authenticated", false);
    if (!strongAuthenticated) {
      weakAuthInfoText.setVisibility(View.VISIBLE);
      floatingActionsMenu.setEnabled(false);
    } else {
      shadow.setOnClickListener(new ShadowClickListener(this));
      floatingActionsMenu.setOnClickListener(new FabClickListener(this));
    }
    // Selection listeners are attached in both branches, so changing the deposit or withdrawal
    // choice does not depend on strong authentication.
    withdrawalContainer.setOnSelectionChangedListener(new WithdrawalSelectionListener(this));
    depositContainer.setOnSelectionChangedListener(new DepositSelectionListener(this));
  }

  /**
   * Sets visibility of the shadow view that appears behind the menu.
   *
   * @param visible Determines whether the shadow view should be visible
   */
  public final void setShadowVisible(boolean visible) {
    // Showing makes the shadow visible before fading alpha to 1, so the fade runs on a drawn view.
    // Hiding only fades alpha to 0 and hands the rest to SettingsShadowHider when the animation
    // ends.
    if (visible) {
      this.shadow.setVisibility(View.VISIBLE);
      this.shadow.animate().alpha(1f);
    } else {
      this.shadow.animate().alpha(0f).withEndAction(new SettingsShadowHider(this));
    }
  }

  @Override
  public final BaseContract.BasePresenter getPresenter() {
    return manageAccountsPresenter;
  }

  @Override
  public final void showAccounts(GetAccountsAndCardsResponseBody accountInfo) {

    // Null lists are replaced on the response object itself, so the loops, the size call and
    // AccountSelectionCallback below never see null.
    if (accountInfo.creditCards == null) {
      accountInfo.creditCards = Collections.emptyList();
    }
    if (accountInfo.accounts == null) {
      accountInfo.accounts = Collections.emptyList();
    }

    final List<BankAccount> accounts = accountInfo.accounts;
    final List<CreditCard> creditCards = accountInfo.creditCards;

    // A single listener, built from the bank accounts alone, serves both lists.
    final AccountSelectionCallback accountDetailsListener = new AccountSelectionCallback(this, accountInfo.accounts);
    this.depositContainer.setOnDetailsSelectedListener(accountDetailsListener);
    this.withdrawalContainer.setOnDetailsSelectedListener(accountDetailsListener);

    // Views, the tracked view list and the selection are reset on both lists, so a repeated call
    // rebuilds the lists instead of appending duplicates or keeping a stale selection.
    this.withdrawalContainer.removeAllViews();
    this.withdrawalContainer.views.clear();
    this.withdrawalContainer.selectedItem = null;
    this.depositContainer.removeAllViews();
    this.depositContainer.views.clear();
    this.depositContainer.selectedItem = null;

    // Each bank account goes into both lists and is selected in whichever list its default flag
    // names; a null flag counts as not default. For example, an account flagged for deposit only
    // becomes the deposit selection and is just a row in the withdrawal list.
    for (final FundingSource account : accounts) {
      this.withdrawalContainer.addFundingView(account);
      this.depositContainer.addFundingView(account);

      if (Boolean.TRUE.equals(account.defaultDepositAccountFlag)) {
        this.depositContainer.setSelectedItem(account);
      }

      if (Boolean.TRUE.equals(account.defaultWithdrawalAccountFlag)) {
        this.withdrawalContainer.setSelectedItem((account));
      }
    }

    // Cards are added after the bank accounts and only to the withdrawal list. A card flagged as
    // default withdrawal therefore makes a later setSelectedItem call than any flagged bank
    // account.
    for (final FundingSource creditCard : creditCards) {
      this.withdrawalContainer.addFundingView(creditCard);

      if (Boolean.TRUE.equals(creditCard.defaultWithdrawalAccountFlag)) {
        this.withdrawalContainer.setSelectedItem((creditCard));
      }
    }

    accountInfo.creditCards.size();

    // The menu button's enabled state is set again from the stored flag each time accounts arrive;
    // a missing flag keeps it disabled.
    final boolean strongAuthenticated = weakAuthenticationManager.storage.getSharedPreferences().getBoolean("whitelabel_user_strong_authenticated", false);
    floatingActionsMenu.setEnabled(strongAuthenticated);

    // Set listener for the FAB button to start SettingsCreateCreditCardActivity
    final View.OnClickListener onAddCreditCardClicked = new AddCreditCardClickListener();
    // Set on every call, replacing any earlier listener.
    this.addCreditCardFAB.setOnClickListener(onAddCreditCardClicked);
  }

  @Override
  public final void showAccountsError() {
    // The warning appears only when the host activity is a NavigationBaseActivity. A detached
    // fragment has a null activity and shows nothing.
    final FragmentActivity activity = this.getActivity();

    if (activity instanceof NavigationBaseActivity) {
      customDialogHelper.showWarning(activity, getString(R.string.settings_error_get_accounts), null);
    }
  }

  //region OnClick
  @OnClick(R.id.addBankAccountFAB)
  void onAddBankAccountClicked() {
    // Wired through the view binding's debouncing listener. This starts the add screen without a
    // token, and its result goes to ManageAccountsResultCallback.
    final Intent intent = new Intent(requireContext(), AddBankAccountSettingsPage.class);
    bankAccountLauncher.launch(intent);

    if (this.shadow != null) {
      this.setFabMenuExpanded(false);
      this.shadow.setVisibility(View.GONE);
    }
  }
  //endregion

  /**
   * Collapses the menu: hides the labels and the secondary buttons
   * and resets the rotation of the main button.
   *
   * @param expanded Determines whether the collapse is animated
   */
  public final void setFabMenuExpanded(boolean expanded) {
    // The labels are hidden at once in both branches. With true, the main button rotates back to 0
    // and both secondary buttons shrink to scale 0, then AddCreditCardButtonTask and
    // AddAccountFabRunnable run as end actions. With false, rotation and visibility are set
    // immediately.
    addCreditCardLabel.setVisibility(View.GONE);
    addBankAccountLabel.setVisibility(View.GONE);
    if (expanded) {
      floatingActionsMenu.animate().rotation(0f);
      addCreditCardFAB.animate().scaleX(0f).scaleY(0f).withEndAction(new AddCreditCardButtonTask(this));
      addBankAccountFAB.animate().scaleX(0f).scaleY(0f).withEndAction(new AddAccountFabRunnable(this));
    } else {
      floatingActionsMenu.setRotation(0f);
      addCreditCardFAB.setVisibility(View.GONE);
      addBankAccountFAB.setVisibility(View.GONE);
    }
  }

  public final void setNavigatedAway(boolean navigatedAway) {
    this.navigatedAway = navigatedAway;
  }

  /**
   * The null check lets this run after the buttons have been unbound.
   */
  public static void hideFab(FloatingActionButton fab) {
    if (fab != null) {
      fab.setVisibility(View.GONE);
    }
  }

  /**
   * Returns null both for a null item and for an item whose validationResult is null.
   */
  public static Integer getValidationResult(FundingSource item) {
    return item == null ? null : item.validationResult;
  }

  /**
   * Listener that opens the screen for entering credit card details
   */
  final class AddCreditCardClickListener implements View.OnClickListener {

    /**
     * Holds the outer fragment. The launch below uses the outer bankAccountLauncher, so the card
     * screen's result also reaches ManageAccountsResultCallback.
     */
    private SettingsManageAccountsFragment fragment;

    AddCreditCardClickListener() {
      this.fragment = SettingsManageAccountsFragment.this;
    }

    @Override
    public void onClick(final View v) {
      final Intent intent = new Intent(fragment.requireContext(), SettingsCreateCreditCardActivity.class);
      bankAccountLauncher.launch(intent);

      if (fragment.shadow != null) {
        fragment.setFabMenuExpanded(false);
        fragment.shadow.setVisibility(View.GONE);
      }
    }
  }
}
