/*
 * ButterKnife binding for MelrivelMoreActivity that sets the toolbar disclaimer image on top of
 * the base navigation bindings. unbind clears this class's field and then the base class's fields.
 */
package ch.melrivel.payment.ui.activities.twintmore;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class MelrivelMoreActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private MelrivelMoreActivity target;

    public MelrivelMoreActivity_ViewBinding(MelrivelMoreActivity target) {
        // With no root view given, lookups run against the window's decor view, so any view in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MelrivelMoreActivity_ViewBinding(MelrivelMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookup: ButterKnife throws if the id is absent or the view is not an ImageView.
        target.toolbarDisclaimer = Utils.findRequiredViewAsType(source, R.id.toolbarDisclaimer, "field 'toolbarDisclaimer'", ImageView.class);
    }

    @Override
    public void unbind() {
        MelrivelMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call fails at the null check above.
        this.target = null;

        target.toolbarDisclaimer = null;

        // Base bindings are released last, after this class's field.
        super.unbind();
    }
}
