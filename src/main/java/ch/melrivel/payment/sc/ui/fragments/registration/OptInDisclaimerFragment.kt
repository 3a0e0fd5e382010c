/*
 * Asks the user to accept third-party offers during registration and stores that choice.
 * onNextClicked sends the opt-in through userService, with the fragment as the callback. onSuccess
 * saves the flag in encrypted preferences and launches RegistrationLocationActivity, whose result
 * comes back through optInLauncher. onError and onFailure restore the loading state and post an
 * error. The class is open, but binding, onNextClicked and onOptInSaved are final, so subclasses
 * cannot replace those three.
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
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import javax.inject.Inject
import o.AlertButtonHandler
import o.RegistrationStepFragment
import common.EncryptedPreferencesManager
import o.FragmentOptInBinding as OptInBinding
import o.OptInResultCallback
import common.OptInCallback
import o.SettingKey

open class OptInDisclaimerFragment : RegistrationStepFragment(), OptInCallback {
    private var _binding: OptInBinding? = null
    /**
     * Valid only while the view exists; after onDestroyView the !! throws NullPointerException.
     */
    final override fun binding(): ViewBinding = _binding!!
    /**
     * Registered at construction, as the result API requires before the fragment is started; any
     * result, including cancel, goes on to the next step.
     */
    private val optInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OptInResultCallback(this)
    )

    @Inject
    lateinit var userService: AlertButtonHandler

    @Inject
    lateinit var encryptedPreferencesManager: EncryptedPreferencesManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OptInBinding.inflate(inflater, container)
        return _binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_opt_in_third_party, R.string.registration_description_opt_in_third_party)
        // The screen starts with setLoading(true). onNextClicked sets it to false, and both
        // failure paths set it back to true.
        setLoading(true)
    }

    final override fun onNextClicked() {
        setLoading(false)
        resetLoading()
        // The fragment itself is passed as the OptInCallback that receives the outcome of the
        // request.
        userService.setOptIn(true, this)
    }

    final override fun onOptInSaved() {
        resetLoading()
        // This only resets loading and shows pkapp_MXWORK67_15_2 through showErrorRes; it neither
        // saves the flag nor launches the next screen.
        showErrorRes(R.string.pkapp_MXWORK67_15_2)
    }

    override fun onError(throwable: Throwable, dto: ResponseMetaDTO?) {
        // The UI work is posted to the main thread, and only while the fragment is attached, since
        // activity can be null once detached.
        val runnable = Runnable {
            resetLoading()
            setLoading(true)
            postError(R.string.settings_error_opt_in)
        }
        if (isAdded) {
            activity?.runOnUiThread(runnable)
        }
    }

    /**
     * Same recovery as onError, for a failure reported without a throwable.
     */
    override fun onFailure(dto: ResponseMetaDTO?) {
        val runnable = Runnable {
            resetLoading()
            setLoading(true)
            postError(R.string.settings_error_opt_in)
        }
        if (isAdded) {
            activity?.runOnUiThread(runnable)
        }
    }

    override fun onSuccess(result: Any?, dto: ResponseMetaDTO?) {
        val runnable = Runnable {
            // The flag is written with apply, which saves in the background, before the next
            // activity is launched.
            encryptedPreferencesManager.sharedPreferences.edit()
                .putBoolean(SettingKey.AcceptThirdPartyOffers.key, true).apply()
            optInLauncher.launch(Intent(requireContext(), RegistrationLocationActivity::class.java))
        }
        if (isAdded) {
            activity?.runOnUiThread(runnable)
        }
    }

    companion object {
        @JvmStatic
        fun onActivityResultReceived(fragment: OptInDisclaimerFragment) {
            // Forwards null to onResult, so the activity's result data is not passed on.
            fragment.onResult(null)
        }
    }
}
