package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment;

/**
 * The personal data step of the identification on its own (the app link
 * "/identification/personalInformation").
 */
@FragmentScreen(getFragmentClass = IdentificationPersonalDetailsFragment.class)
public class PersonalDataActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_onboardingsteptwo_label_header);
    }
}
