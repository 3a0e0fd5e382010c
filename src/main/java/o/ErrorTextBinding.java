/*
 * Binds a view to its child TextView with the id errorText and keeps the given view as the
 * binding's root. It fails as soon as that child is missing.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

/**
 * The error line of a registration step, found in the step's view.
 */
public final class ErrorTextBinding implements ViewBinding {
    private final View rootView;
    public final TextView errorText;

    private ErrorTextBinding(View rootView, TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    public static ErrorTextBinding bind(View view) {
        // findChildViewById searches only the children of view. If the layout lacks errorText, the
        // exception names the id's resource, so errorText is never null.
        TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.errorText);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.errorText)));
        }
        return new ErrorTextBinding(view, errorText);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
