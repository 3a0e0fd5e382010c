/*
 * Reuses the legal screen to show the data protection text, setting its toolbar title and body
 * after base creation.
 */
package o

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.activities.LegalActivity

class DataProtectionActivity : LegalActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.common_title_data_protection)
        legalText.setText(R.string.common_description_data_protection)
    }

}
