package ch.melrivel.payment.ui.activities.home;

import android.os.Bundle;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import common.ContentView;

import javax.inject.Inject;

import o.PresenterHolder;

/**
 * The home screen: it hosts HomeFragment, which shows the home content. An activated user lands
 * here, and a screen's openHome returns here.
 */
@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity {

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
}
