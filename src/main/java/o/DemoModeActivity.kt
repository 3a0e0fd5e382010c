/*
 * Extends the start screen's normal creation by showing a loading dialog whose progress maximum is
 * the inherited stepCount and whose message announces demo mode setup.
 */
package o

import android.os.Bundle
import app.LoadingDialog
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.start.StartActivity

class DemoModeActivity : StartActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadingDialog(this).apply {
            progressMax = this@DemoModeActivity.stepCount
            setMessage(R.string.demo_mode_setup_in_progress)
            this@DemoModeActivity.presentDialog(this)
        }
    }
}
