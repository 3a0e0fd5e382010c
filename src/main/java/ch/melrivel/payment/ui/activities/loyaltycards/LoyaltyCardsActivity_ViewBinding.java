/*
 * Finds the required addButton view and casts it to a FloatingActionButton. Its clicks are routed
 * to the activity's onAddButtonClick through a DebouncingOnClickListener. The one-argument
 * constructor binds against the activity window's decor view. Unbind clears the field and the
 * listener before the navigation bindings.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the add button (and its click) on top of the navigation views, as ButterKnife generates it.
 */
public class LoyaltyCardsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private LoyaltyCardsActivity target;

    private View addButtonView;

    public LoyaltyCardsActivity_ViewBinding(LoyaltyCardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoyaltyCardsActivity_ViewBinding(final LoyaltyCardsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddButtonClick'");
        target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", FloatingActionButton.class);
        // The raw view is kept so that unbind can remove its click listener later.
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoyaltyCardsActivity target = this.target;
        // The first unbind nulls target, so a repeated call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addButton = null;

        // Removing the listener drops the reference that the view held back to the activity
        // through the listener.
        addButtonView.setOnClickListener(null);
        addButtonView = null;

        super.unbind();
    }
}
