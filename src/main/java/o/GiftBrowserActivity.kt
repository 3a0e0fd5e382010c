package o

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity

/**
 * The gift browser a P2P send form opens to attach a gift; it returns the picked gift's id under
 * INTENT_EXTRA_SELECTED_GIFT_ID.
 */
@ContentLayout(layout = R.layout.activity_gift_browser)
class GiftBrowserActivity : NavigationBaseActivity()
