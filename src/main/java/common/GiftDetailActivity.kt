package common

import android.os.Bundle
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.p2p.giftpreview.GiftPreviewFragment
import o.ContentLayout

/**
 * One gift picked in the gift browser, shown by GiftPreviewFragment with the intent's extras (the
 * gift under INTENT_EXTRA_GIFT_ITEM); adding it returns its id as the result.
 */
@ContentLayout(layout = R.layout.activity_gift_detail)
class GiftDetailActivity : NavigationBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, GiftPreviewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
