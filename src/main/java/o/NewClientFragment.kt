/*
 * Registration step that shows a loading screen while an external authentication runs, and reports
 * its timeout or cancellation to the user.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import o.FragmentKobilPollingBinding as NewClientBinding

class NewClientFragment : RegistrationFragment(), AuthenticationView {

    private var binding: NewClientBinding? = null
    private lateinit var dialogHolder: AuthenticationPresenter

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewClientBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the authentication as soon as the fragment attaches, before its view exists. The
        // presenter must be an AuthenticationPresenter, or the cast throws.
        dialogHolder = presenter as AuthenticationPresenter
        showLoadingWithDescription()
        dialogHolder.startAuthentication()
    }

    override fun onAuthenticationTimeout() {
        showErrorRes(R.string.registration_error_kobil_timeout)
        // A timeout ends the registration; cancellation only shows a message.
        requestFinish()
    }

    override fun onAuthenticationCancelled() {
        showErrorRes(R.string.registration_error_kobil_cancel)
    }
}
