/*
 * View binding for the debit card type selection layout. inflate builds the layout without
 * attaching it to the parent, finds its two radio buttons and wraps them with the root
 * LinearLayout, which getRoot returns.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class DebitCardTypeSelectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RadioButton vPayMaestro;
    public final RadioButton visaMastercard;

    public static DebitCardTypeSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_debit_card_type_selection, viewGroup, false);
        // i tracks the ID currently being looked up, so the exception names the first missing
        // view. For example, if vPayMaestro exists but visaMastercard does not, i holds
        // R.id.visaMastercard when the throw runs.
        int i = R.id.vPayMaestro;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.vPayMaestro);
        if (radioButton != null) {
            i = R.id.visaMastercard;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.visaMastercard);
            if (radioButton2 != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                return new DebitCardTypeSelectionBinding((LinearLayout) inflate, radioButton, radioButton2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private DebitCardTypeSelectionBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2) {
        this.rootView = linearLayout;
        this.vPayMaestro = radioButton;
        this.visaMastercard = radioButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
