/*
 * Shows the order details passed in the arguments as one TextView, which is the fragment's entire
 * view.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

/**
 * A detail page that shows the OrderDetails handed in as "key_details": the merchant and the
 * requested amount.
 */
public class OrderDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        Bundle args = getArguments();
        // Without arguments or without a "key_details" entry, details stays null and the TextView
        // is returned empty.
        OrderDetails details = args != null ? (OrderDetails) args.getSerializable("key_details") : null;
        if (details != null) {
            String amount = details.requestedAmount != null ? details.requestedAmount.toPlainString() : "";
            // For example, "Shop" with 12.50 gives "Shop\n12.50"; a missing merchant shows only
            // the amount, and a missing amount leaves "Shop\n".
            text.setText(details.merchantName != null ? details.merchantName + "\n" + amount : amount);
        }
        return text;
    }
}
