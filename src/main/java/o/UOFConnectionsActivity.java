/*
 * Hosts UOFConnectionsFragment as named in FragmentScreen; after the base onCreate it puts one
 * localized header string on the toolbar title view, if the layout has one, and also sets it as
 * the activity title. Its screen path is /automatedPayments.
 */
package o;

import android.os.Bundle;
import android.widget.TextView;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.settings.uof.UOFConnectionsFragment;

@FragmentScreen(getFragmentClass = UOFConnectionsFragment.class)
public class UOFConnectionsActivity extends ContentFragmentActivity {
    @Override
    public final String getScreenPath() {
        return "/automatedPayments";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String title = getLocalizedString(R.string.pkapp_moreOverviewRegisteredMerchant_text_header);
        TextView textView = (TextView) findViewById(ch.melrivel.payment.R.id.toolbarTitleText);
        if (textView != null) {
            textView.setText(title);
        }
        setTitle(title);
    }
}
