/*
 * View binding that pairs a root view with its required errorMessage TextView; bind looks the
 * child up by ID and fails fast when it is absent.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

public final class ErrorMessageBinding implements ViewBinding
{
    public final TextView errorMessage;
    private final View rootView;
    
    private ErrorMessageBinding(final View rootView, final TextView errorMessage) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
    }
    
    public static ErrorMessageBinding bind(final View view) {
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.errorMessage);
        if (textView != null) {
            return new ErrorMessageBinding(view, textView);
        }
        // The message names the missing view by its resource name, so a layout lacking the ID
        // fails here instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.errorMessage)));
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
