package o

import android.os.Bundle
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.p2p.giftbrowser.GiftBrowserFragment

/**
 * The gift browser a P2P send form opens to attach a gift (GiftBrowserFragment); it returns the
 * picked gift's id under INTENT_EXTRA_SELECTED_GIFT_ID.
 */
@ContentLayout(layout = R.layout.activity_gift_browser)
class GiftBrowserActivity : NavigationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, GiftBrowserFragment())
                .commit()
        }
    }
}
