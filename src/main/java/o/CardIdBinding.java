/*
 * Inflates the card id layout without attaching it to the parent and binds its card number field.
 * Callers create it through inflate and pass getRoot to the host; the private constructor leaves
 * inflate as the only way in.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the card id step: the card number field.
 */
public final class CardIdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText cardIdInput;

    private CardIdBinding(LinearLayout rootView, TextInputEditText cardIdInput) {
        this.rootView = rootView;
        this.cardIdInput = cardIdInput;
    }

    public static CardIdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_card_id, viewGroup, false);
        TextInputEditText cardIdInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.cardIdInput);
        // A layout that lacks the field fails at inflation and names the missing id's resource,
        // rather than later on the first use of cardIdInput.
        if (cardIdInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cardIdInput)));
        }
        // The cast requires the layout's root view to be a LinearLayout.
        return new CardIdBinding((LinearLayout) inflate, cardIdInput);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
