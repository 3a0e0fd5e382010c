package common

import android.view.View
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity

/** The change-PIN screen's save button: hands the tap to the screen's presenter. */
class SavePinClickListener(private val activity: ChangePinActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ChangePinActivity.onSaveClicked(activity)
    }
}
