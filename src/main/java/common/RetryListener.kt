package common

import android.view.View
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment

/**
 * The retry button of a content loader's error view: loads the content again.
 */
class RetryListener(private val fragment: AsyncContentLoaderFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        AsyncContentLoaderFragment.startNewSession(fragment)
    }
}
