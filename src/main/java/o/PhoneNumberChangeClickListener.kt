/*
 * Click listener that runs the PhoneNumberChangeFragment's dialHelper whenever its view is tapped.
 */
package o

import android.view.View
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneNumberChangeFragment

class PhoneNumberChangeClickListener(private val fragment: PhoneNumberChangeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dialHelper.execute()
    }
}
