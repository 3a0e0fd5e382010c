/*
 * Base activity that can host a single fragment, picked by a FragmentScreen annotation on the
 * concrete activity class. setUpContentView runs the parent setup, then inflates a holder layout,
 * binds views and adds the fragment. onBackPressed lets that fragment take the back press first.
 * Subclasses report themselves as needing a secure screen, and their screen name is whatever
 * getScreenPath returns.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener;

public abstract class ContentFragmentActivity extends NavigationBaseActivity implements ScreenSecurityAware {
  /**
   * Stays null when the class has no FragmentScreen annotation, because setUpContentView then
   * skips all fragment setup.
   */
  private Fragment currentFragment;

  @Override
  public final void setUpContentView() {
    super.setUpContentView();

    // Looks up the FragmentScreen annotation on this activity's class; the lookup yields null when
    // the annotation is absent.
    final FragmentScreen fragmentData = Activity.class.isAssignableFrom(getClass())
        ? AnnotationLookup.findAnnotation(this, Activity.class, FragmentScreen.class) : null;

    final Fragment fragment = fragmentData == null ? null
                    : Fragment.instantiate(this, fragmentData.getFragmentClass().getCanonicalName());

    if (fragment != null) {
      setContentView(getLayoutInflater().inflate(R.layout.navigation_base_load_content, null, false));
      // Binding runs only after setContentView, so the bound views come from the newly inflated
      // holder layout.
      ButterKnife.bind(this);

      currentFragment = fragment;

      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // The class's canonical name is the fragment tag, so the fragment can later be found by that
      // name.
      transaction
          .add(R.id.contentFragmentHolder, currentFragment, currentFragment.getClass().getCanonicalName())
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    // isBackPressHandled is called only when the fragment implements the listener. A true result
    // means the fragment has consumed the press and the default back handling is skipped.
    if (!(getCurrentFragment() instanceof OnBackPressHandleListener)
            || !((OnBackPressHandleListener) getCurrentFragment()).isBackPressHandled()) {
      super.onBackPressed();
    } else {
      AppLogger.logInfo("UI", "Fragment is handling onBackPressed");
    }
  }

  /** The analytics path that the screen reports as its name; null for a screen without one. */
  public String getScreenPath() {
    return null;
  }

  @Override
  public String getScreenName() {
    return getScreenPath();
  }

  public Fragment getCurrentFragment() {
    return currentFragment;
  }

  @Override
  public boolean shouldSecure() {
    return true;
  }
}
