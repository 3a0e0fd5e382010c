/*
 * Binds the partner bank RecyclerView of LoadMoneyAccountsActivity and clears it on unbind. The
 * navigation base binding class handles the shared views first and clears them last.
 */
package ch.melrivel.payment.ui.activities.loadmoney.accounts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class LoadMoneyAccountsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    private LoadMoneyAccountsActivity target;

    public LoadMoneyAccountsActivity_ViewBinding(LoadMoneyAccountsActivity target) {
        // The activity's decor view is used as the root for the lookup, so views anywhere in the
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LoadMoneyAccountsActivity_ViewBinding(LoadMoneyAccountsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
        target.partnerBanksView = Utils.findRequiredViewAsType(source, R.id.load_money_lv_partner_banks, "field 'partnerBanksView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoadMoneyAccountsActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partnerBanksView = null;

        // The parent is unbound after this class's own field, the reverse of the order used when
        // binding.
        super.unbind();
    }
}
