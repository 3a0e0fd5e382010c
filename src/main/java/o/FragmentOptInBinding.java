/*
 * View binding for the fragment_opt_in layout. inflate inflates the layout without attaching it to
 * the parent and looks up the no, optInGroup and yes views in that order. It then wraps them with
 * the root LinearLayout. The first missing view ends inflation with a NullPointerException that
 * names its resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class FragmentOptInBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RadioButton no;
    public final RadioGroup optInGroup;
    public final RadioButton yes;

    private FragmentOptInBinding(LinearLayout linearLayout, RadioButton noButton, RadioGroup radioGroup, RadioButton yesButton) {
        this.rootView = linearLayout;
        this.no = noButton;
        this.optInGroup = radioGroup;
        this.yes = yesButton;
    }

    public static FragmentOptInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_opt_in, viewGroup, false);
        // i holds the ID of the view currently being looked up, so the throw reports the first one
        // missing. For example, if no is found but the group is absent, the message names
        // optInGroup.
        int i = R.id.no;
        RadioButton noButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.no);
        if (noButton != null) {
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.optInGroup);
            if (radioGroup != null) {
                RadioButton yesButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.yes);
                if (yesButton != null) {
                    // The root is cast to LinearLayout only here, so a layout whose root is
                    // another view type fails with ClassCastException rather than the missing-view
                    // error.
                    return new FragmentOptInBinding((LinearLayout) inflate, noButton, radioGroup, yesButton);
                }
                i = R.id.yes;
            } else {
                i = R.id.optInGroup;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
