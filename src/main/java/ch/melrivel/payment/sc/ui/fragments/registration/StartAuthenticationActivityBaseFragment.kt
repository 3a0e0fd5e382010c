/*
 * Base for a registration step that sends the user to another activity to authenticate. It
 * inflates the shared registration step layout, shows the app-switch header and button texts, and
 * starts in the loading state. When next is clicked, the injected checker decides the path: either
 * the subclass's intent is launched and its result reaches the abstract onActivityResult, or the
 * checker gets a second launcher that carries a default callback. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import javax.inject.Inject
import app.DualButtonBinding as FooterBinding
import common.RegistrationHeaderBinding as RegistrationBinding
import o.AuthenticationResultCallback as DefaultResultCallback
import o.LaunchCallback
import o.RegistrationStepFragment

abstract class StartAuthenticationActivityBaseFragment : RegistrationStepFragment() {

    @Inject
    lateinit var preconditionChecker: LaunchCallback

    /**
     * Nullable so that onDestroyView can drop it. binding() asserts it with !!, so a call outside
     * the view lifetime throws.
     */
    private var binding: RegistrationBinding? = null
    private lateinit var actionButton: TextView

    final override fun binding(): ViewBinding {
        return binding!!
    }

    /**
     * Both launchers are registered as property initializers, so registration happens when the
     * fragment is constructed, before it is created, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResult
    )
    private val defaultResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DefaultResultCallback())

    abstract fun onActivityResult(result: ActivityResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegistrationBinding.bind(inflater.inflate(R.layout.fragment_registration_step, container, false))

        // The footer binding is bound to the same root view, so actionButton is the primary button
        // of the step layout just inflated.
        actionButton = FooterBinding.bind(binding!!.root).btnPrimary
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_app_switch, R.string.registration_description_app_switch)
        requestPostMessageChannelWithExtras().btnPrimary.setText(R.string.registration_button_app_switch)
        setLoading(true)
    }

    abstract fun createIntent(): Intent

    final override fun onNextClicked() {
        actionButton.setText(null)
        // When the precondition holds, the subclass intent runs and its result goes to onActivityResult;
        // otherwise the checker gets the launcher with the default callback, so onActivityResult is not
        // invoked.
        if (preconditionChecker.canLaunch(requireContext())) {
            resultLauncher.launch(createIntent())
        } else {
            preconditionChecker.launch(requireContext(), defaultResultLauncher)
        }
    }

    companion object {
        @JvmStatic
        fun noOp() {
        }
    }
}
