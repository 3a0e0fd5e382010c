/*
 * Click listener that starts the SMS resend through SmsCodeFragment.onResendClicked.
 */
package o

import android.view.View

class ResendSmsClickListener(private val impl: SmsCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        SmsCodeFragment.onResendClicked(impl)
    }
}
