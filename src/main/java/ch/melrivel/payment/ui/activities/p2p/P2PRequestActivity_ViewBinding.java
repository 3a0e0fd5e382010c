/*
 * Binds the request activity's ViewPager2 and TabLayout fields, on top of the fragment container
 * bound by the settings activity binding it extends. The constructor binds the parent's views
 * first and then its own. Unbind clears its own fields before the parent's and may run only once.
 */
package ch.melrivel.payment.ui.activities.p2p;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.tabs.TabLayout;

public class P2PRequestActivity_ViewBinding extends P2PChangeSettingsActivity_ViewBinding {
    private P2PRequestActivity target;

    public P2PRequestActivity_ViewBinding(P2PRequestActivity target) {
        // Falls back to the window decor view as the root for every lookup, including those done
        // by the parent bindings.
        this(target, target.getWindow().getDecorView());
    }

    public P2PRequestActivity_ViewBinding(P2PRequestActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both ids must exist in the layout, because findRequiredViewAsType throws if a view is
        // missing or has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        P2PRequestActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewPager = null;
        target.tabs = null;

        // Runs after this class's own fields are cleared, so the container field and the
        // navigation views are released last.
        super.unbind();
    }
}
