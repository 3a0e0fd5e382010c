/*
 * Asks whether the user already has an account for a phone number, and sets the container's
 * registration type from the answer. The yes and no buttons share the same checked-change logic,
 * keyed on the button id, and any check enables submitting. onNextClicked either returns the phone
 * number as a result for a new sign-up, or strips its whitespace and submits it through the
 * registration presenter. The number comes from saved state or arguments and is saved back under
 * PHONENR.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import common.KnownUserView
import common.PreferencesProvider as WhitelabelPreferencesManager
import javax.inject.Inject
import o.KnownUserBinding
import o.RegistrationService
import o.RegistrationStepFragment

/**
 * The Bundle key is shared by the arguments, the saved state and every result this fragment sends
 * back.
 */
private const val PHONENR = "PhoneNumber"

class KnownUserFragment : RegistrationStepFragment(), KnownUserView {

    private var binding: KnownUserBinding? = null

    override fun binding(): ViewBinding = binding!!

    @Inject
    lateinit var whitelabelPreferencesManager: WhitelabelPreferencesManager

    private var phoneNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = KnownUserBinding.inflate(inflater, container).apply {
            yes.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    // For the yes button, a true whitelabel_reboarding_with_pin_reset_active
                    // preference selects sign-in with PIN reset. The preference defaults to false,
                    // and plain sign-in is chosen otherwise.
                    when {
                        button.id == R.id.yes && whitelabelPreferencesManager.preferences.getBoolean("whitelabel_reboarding_with_pin_reset_active", false) ->
                            this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_IN_WITH_PIN_RESET)
                        button.id == R.id.yes -> this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_IN)
                        else -> this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_UP_NEW_PHONE_NR)
                    }
                    setLoading(true)
                }
            }
            no.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    // This is the same logic as the yes listener. Here the button is the no
                    // button, so its id does not match R.id.yes and the type becomes
                    // SIGN_UP_NEW_PHONE_NR.
                    when {
                        button.id == R.id.yes && whitelabelPreferencesManager.preferences.getBoolean("whitelabel_reboarding_with_pin_reset_active", false) ->
                            this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_IN_WITH_PIN_RESET)
                        button.id == R.id.yes -> this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_IN)
                        else -> this@KnownUserFragment.container?.setRegistrationType(RegistrationType.SIGN_UP_NEW_PHONE_NR)
                    }
                    setLoading(true)
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes precedence over arguments, so a number restored after recreation wins.
        // If neither exists, the number is null and the field is set to null.
        phoneNumber = (savedInstanceState ?: arguments)?.getString(PHONENR)
        binding!!.phoneNumber.setText(phoneNumber)

        showHeaderTexts(
            R.string.registration_title_known_user,
            R.string.registration_description_known_user,
        )
    }

    override fun onNextClicked() {
        setLoading(false)
        // A new sign-up leaves this step with the number unchanged instead of submitting it.
        if (container?.getRegistrationType() == RegistrationType.SIGN_UP_NEW_PHONE_NR) {
            onResult(
                Bundle().apply {
                    putString(PHONENR, phoneNumber)
                },
            )
        } else {
            saveSession()
            // Example: " 12 34 56 " is trimmed and loses its inner spaces, becoming "123456".
            val phone = phoneNumber!!.trim().replace("\\s+".toRegex(), "")
            presenterAs<RegistrationService>().submitPhoneNumber(phone)
        }
    }

    override fun onNavigateBack() {
        // Going back returns the same number Bundle as a new sign-up does.
        onResult(
            Bundle().apply {
                putString(PHONENR, phoneNumber)
            },
        )
    }

    override fun onClosed() {
        dismissLoadingDialog()
        setLoading(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The number is stored after the superclass call, so onViewCreated can read it from the
        // restored state.
        outState.putString(PHONENR, phoneNumber)
    }

}
