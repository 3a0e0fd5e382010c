/*
 * Reuses the legal screen and fills in the terms and conditions title and text after the base
 * onCreate.
 */
package o

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.activities.LegalActivity

class TermsAndConditionsActivity : LegalActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.common_title_terms_and_conditions)
        legalText.setText(R.string.common_description_terms_and_conditions)
    }
}
