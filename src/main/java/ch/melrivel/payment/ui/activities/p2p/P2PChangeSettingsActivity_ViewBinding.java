/*
 * Binds the activity's fragment container view to its fragmentContract field and clears it again
 * on unbind. It extends the navigation base binding, so the parent's views are bound first in the
 * constructor and released last in unbind.
 */
package ch.melrivel.payment.ui.activities.p2p;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class P2PChangeSettingsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private P2PChangeSettingsActivity target;

    public P2PChangeSettingsActivity_ViewBinding(P2PChangeSettingsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public P2PChangeSettingsActivity_ViewBinding(P2PChangeSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.fragmentContract = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContract'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        P2PChangeSettingsActivity target = this.target;
        // A second unbind fails here because the first call nulled target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.fragmentContract = null;

        super.unbind();
    }
}
