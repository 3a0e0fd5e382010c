/*
 * View binding for the SMS code entry layout. inflate builds the layout without attaching it, then
 * looks up four views in turn: the no-SMS text, the phone number text, the code field and its
 * input layout. It returns a binding holding the root LinearLayout and all four. If any lookup
 * fails, it throws a NullPointerException naming the first view that was absent.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SmsEntryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView noSmsReceived;
    public final TextView phoneNumber;
    public final TextInputEditText smsCode;
    public final TextInputLayout smsCodeLayout;

    private SmsEntryBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.rootView = linearLayout;
        this.noSmsReceived = textView;
        this.phoneNumber = textView2;
        this.smsCode = textInputEditText;
        this.smsCodeLayout = textInputLayout;
    }

    public static SmsEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the caller attaches the root; viewGroup only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.fragment_sms_entry, viewGroup, false);
        // i is advanced before each lookup, so when a later view is missing, the error names that
        // view rather than an earlier one that was found.
        int i = R.id.noSmsReceived;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.noSmsReceived);
        if (textView != null) {
            i = R.id.phoneNumber;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.phoneNumber);
            if (textView2 != null) {
                i = R.id.smsCode;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.smsCode);
                if (textInputEditText != null) {
                    i = R.id.smsCodeLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.smsCodeLayout);
                    if (textInputLayout != null) {
                        // The root cast assumes the layout's top view is a LinearLayout.
                        return new SmsEntryBinding((LinearLayout) inflate, textView, textView2, textInputEditText, textInputLayout);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
