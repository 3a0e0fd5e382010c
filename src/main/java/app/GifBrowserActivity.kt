/*
 * Screen for browsing GIFs, whose layout comes from the ContentLayout annotation and whose visits
 * are reported as tracked under a fixed screen path.
 */
package app

import android.os.Bundle
import ch.bcv.melrivel.R as StringR
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import common.TrackedScreen
import o.ContentLayout

@ContentLayout(layout = R.layout.activity_gif_browser)
class GifBrowserActivity : NavigationBaseActivity(), TrackedScreen {

    override val screenPath = "/gifSearch"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set after the base onCreate so that it is applied once the base activity's
        // own setup has run.
        setToolbarTitle(StringR.string.pkapp_gifSearch_header_addGif)
    }

    override val isTracked: Boolean = true
}
