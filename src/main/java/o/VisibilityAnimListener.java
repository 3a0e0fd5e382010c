/*
 * An application-scoped helper whose showFragment replaces the contents of fragmentContainer with
 * a fragment using slide animations. It also adds the transaction to the back stack under the
 * fragment's class name.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.R;

import javax.inject.Inject;

@ApplicationScoped
public class VisibilityAnimListener {
    @Inject
    public VisibilityAnimListener() {
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, popEnter and popExit, in that order. They are set
        // before replace so they apply to it and to its reversal when the back stack is popped.
        beginTransaction.setCustomAnimations(R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
        beginTransaction.replace(R.id.fragmentContainer, fragment);
        // The back-stack entry is named after the fragment's class, so popBackStack with that name
        // can target this entry.
        beginTransaction.addToBackStack(fragment.getClass().getName());
        try {
            // commit throws IllegalStateException, for example after the host's state has been
            // saved. It is caught and logged here, so the fragment is not shown and the caller is
            // not told.
            beginTransaction.commit();
        } catch (IllegalStateException unused) {
            AppLog.error("UI", "transaction commit failed, transaction already in progress");
        }
    }
}
