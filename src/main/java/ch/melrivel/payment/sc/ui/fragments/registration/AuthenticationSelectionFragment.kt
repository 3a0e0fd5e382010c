/*
 * Lets the user choose between app-switch and card-reader authentication during registration. Each
 * button gets a click listener that receives this fragment. The companion functions those
 * listeners use store the chosen flow in the shared AuthenticationFlowState, refresh its result
 * steps, and then report a result with an empty Bundle. The app-switch path first checks that the
 * configured app package is installed, and shows a preconditions dialog instead when it is not.
 * The binding exists only between onCreateView and onDestroyView.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.registration.navigation.PostfinanceAuthenticationFlow
import common.AppSwitchClickListener
import common.AppSwitchResultCallback
import common.CardReaderClickListener
import common.TwoFactorAuthenticationConfiguration
import javax.inject.Inject
import o.AuthenticationFlowState
import o.ExternalAppHelper as AppSwitchHelper
import o.FragmentAuthenticationSelectionBinding as AuthenticationSelectionBinding

class AuthenticationSelectionFragment : RegistrationFragment() {

    private var binding: AuthenticationSelectionBinding? = null

    /**
     * Throws when called outside the view lifecycle, because binding is null before onCreateView
     * and after onDestroyView.
     */
    override fun binding(): ViewBinding = binding!!

    @Inject
    lateinit var appSwitchHelper: AppSwitchHelper

    @Inject
    lateinit var flowState: AuthenticationFlowState

    @Inject
    lateinit var twoFactorAuthenticationConfiguration: TwoFactorAuthenticationConfiguration

    /**
     * This is a property initializer, so the launcher is registered while the fragment is being
     * constructed, as the Activity Result API requires. Its only use here is being handed to the
     * preconditions dialog.
     */
    private val appSwitchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AppSwitchResultCallback(),
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AuthenticationSelectionBinding.inflate(inflater, container).apply {
            appButton.setOnClickListener(AppSwitchClickListener(this@AuthenticationSelectionFragment))
            cardReaderButton.setOnClickListener(CardReaderClickListener(this@AuthenticationSelectionFragment))
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment object lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_auth_type_selection, R.string.registration_description_auth_type_selection)
    }

    fun onNavigateBack() {
        // Going back sends the same empty result as a forward choice, without touching flowState.
        onResult(Bundle())
    }

    companion object {
        /**
         * The app button's listener uses this static entry point. It reads the fragment's injected
         * fields, so injection must already have happened.
         */
        @JvmStatic
        fun launchAppSwitch(fragment: AuthenticationSelectionFragment) {
            val context = fragment.requireContext()
            val canLaunch = AppSwitchHelper.isAppInstalled(
                context,
                fragment.twoFactorAuthenticationConfiguration.appPackage(),
            )

            // When the app is missing, the dialog gets the launcher and the package. No flow is
            // set and no result is sent.
            if (!canLaunch) {
                fragment.appSwitchHelper.showPreconditionsDialog(
                    context,
                    fragment.appSwitchLauncher,
                    fragment.twoFactorAuthenticationConfiguration.appPackage(),
                    false,
                )
                return
            }

            fragment.flowState.apply {
                authenticationFlow = PostfinanceAuthenticationFlow.APP_SWITCH_FLOW
                // The flow's steps are put in before the positive result so the next step is the
                // chosen flow's.
                refreshResultSteps()
            }

            fragment.onResult(Bundle())
        }

        @JvmStatic
        fun launchCardReader(fragment: AuthenticationSelectionFragment) {
            // Unlike the app-switch path, this path has no installation check and always moves on.
            fragment.flowState.apply {
                authenticationFlow = PostfinanceAuthenticationFlow.CARD_READER_FLOW
                refreshResultSteps()
            }

            fragment.onResult(Bundle())
        }
    }
}
