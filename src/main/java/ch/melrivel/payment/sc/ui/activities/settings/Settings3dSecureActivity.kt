package ch.melrivel.payment.sc.ui.activities.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import o.ContentLayout

/**
 * The 3-D Secure step of a new credit card: shows the card issuer's confirmation page
 * ("3dSecureUrl") for the new financial account; the verification's outcome goes back to the
 * card screen as "3dSuccess".
 */
@ContentLayout(layoutId = R.layout.activity_settings_3d_secure)
class Settings3dSecureActivity : NavigationBaseActivity() {
    @JvmField
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_button_add_credit_card)
        intent.getStringExtra("3dSecureUrl")?.let { webView?.loadUrl(it) }
    }

    companion object {
        @JvmStatic
        internal fun onVerificationResult(activity: Settings3dSecureActivity, status: CardVerificationStatus) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("3dSuccess", status))
            activity.finish()
        }
    }
}
