package ch.melrivel.payment.ui.activities.home;

import android.os.Bundle;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import o.ContentLayout;

import javax.inject.Inject;

import o.PresenterHolder;

/**
 * The home screen, under the shared toolbar (NavigationBaseActivity): it hosts HomeFragment, which
 * shows the home content. An activated user lands here, and a screen's openHome returns here.
 */
@ContentLayout(R.layout.activity_home)
public class HomeActivity extends NavigationBaseActivity {

  @Inject
  public PresenterHolder.BalanceAndTopUpPresenter balanceAndTopUpPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated screen gets its fragment back from the saved state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.home_fragment_container, new HomeFragment())
          .commit();
    }
  }

  /** The home screen is the root: its toolbar shows the menu, which opens the more menu. */
  @Override
  public boolean isRootScreen() {
    return true;
  }
}
