package app

import android.os.Bundle

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import o.ContentLayout

@ContentLayout(layoutId = R.layout.activity_melrivel_more_disclaimer)
public class MoreDisclaimerActivity : NavigationBaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The title comes from the ch.bcv.melrivel resource class, while the layout uses
    // ch.melrivel.payment.R.
    setToolbarTitle(ch.bcv.melrivel.R.string.pkapp_melrivelMoreDisclaimer)
  }
}
