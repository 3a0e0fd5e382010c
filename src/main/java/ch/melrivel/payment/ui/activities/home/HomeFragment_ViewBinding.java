/*
 * Binds HomeFragment.homeComposeView to the ComposeView with that id in a given view tree, and
 * clears it again on unbind.
 */
package ch.melrivel.payment.ui.activities.home;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from the tree or the view found is not a ComposeView.
        target.homeComposeView = Utils.findRequiredViewAsType(source, R.id.homeComposeView, "field 'homeComposeView'", ComposeView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws. The target is dropped before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeComposeView = null;
    }
}
