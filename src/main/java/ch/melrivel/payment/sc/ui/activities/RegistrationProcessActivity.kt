/*
 * Runs the registration as an ordered list of fragment steps: navigation holds the step classes
 * and the currentStep index, and each move first changes that index, redraws the progress label
 * and bar, then shows the fragment through a FragmentTransition posted on the handler or parked in
 * pendingNavigation while the state is saved. Fragments report back through the container methods:
 * handleResult and goToStep move forward, finishRegistration completes, and the error methods open
 * ResultActivity, whose return can reset the flow to its first step. createPresenter picks the
 * presenter for the current step, and the preconditions are requested again after creation until
 * they are met.
 */
package ch.melrivel.payment.sc.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneEntryFragment
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.PreferenceKeys
import common.Presenter
import common.RegistrationNavigator
import common.TextInput
import javax.inject.Inject
import ch.melrivel.payment.sc.ui.fragments.registration.OAuthCustomAppSwitchFragment
import ch.melrivel.payment.sc.ui.fragments.registration.EBankingFragment
import o.AccountSelectionFragment
import o.CardIdFragment
import o.CardReaderAuthFragment
import o.RegistrationController
import o.RegistrationDialogClickListener
import o.DialogParamsBase
import o.FormCallback
import o.LaunchCallback
import o.ActivityRegistrationProcessBinding as RegistrationProcessBinding
import o.RegistrationService
import o.ResultActivity
import o.RegistrationStartActivity as WelcomeActivity

/**
 * Hosts the registration as a sequence of fragments indexed by navigation.currentStep and keeps
 * the progress title and bar in step with that index.
 */
class RegistrationProcessActivity :
    NotificationBaseActivity(),
    RegistrationFragment.RegistrationContainer {

    @Inject
    lateinit var registrationServiceBase: RegistrationService

    @Inject
    lateinit var preconditionChecker: LaunchCallback

    /**
     * Read in onCreate before anything else uses it, so it has to be injected by then; being
     * lateinit, an earlier read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigation: RegistrationNavigator

    @Inject
    lateinit var cardReaderPresenter: FormCallback

    @Inject
    lateinit var appSwitchPresenter: DialogParamsBase

    @Inject
    lateinit var eBankingPresenter: RegistrationController

    /**
     * Posting transitions here runs them after the current callback returns, not inside it.
     */
    private val handler: Handler

    // False between onSaveInstanceState and onResume; fragment transactions are deferred meanwhile.
    internal var isActive = true
        private set

    // Transition deferred until the activity is resumed again.
    internal var pendingNavigation: Runnable? = null
    /**
     * Set by showResult, kept across recreation under EXTRA_RESTART_REGISTRATION and read by
     * onRestartRequested to decide whether to go back to the first step.
     */
    private var restartRegistration = false

    private lateinit var binding: RegistrationProcessBinding

    private val preconditionLauncher: ActivityResultLauncher<Intent>
    private val resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The result launchers are registered during construction because registerForActivityResult
     * must be called before the activity is started.
     */
    init {
        // The !! throws if the constructing thread has no Looper.
        handler = Handler(Looper.myLooper()!!)
        preconditionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onPreconditionResult,
        )
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onRestartRequested,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RegistrationProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The step index is restored here so that onPostCreate and updateProgress read the saved
        // position after recreation.
        navigation.restoreState(savedInstanceState)
        registrationServiceBase.init(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Only a fresh start adds the first fragment; after recreation the FragmentManager
        // restores its fragments and back stack, so only the progress is redrawn.
        if (savedInstanceState == null) {
            var nextScreen: Class<out RegistrationFragment>? = null
            // An index outside the step list leaves nextScreen null, and then no fragment is
            // shown.
            if (navigation.currentStep >= 0 && navigation.currentStep < navigation.steps.size) {
                nextScreen = navigation.steps[navigation.currentStep]
            }

            if (nextScreen != null) {
                updateProgress()
                val r: Runnable =
                    FragmentTransition(
                        this,
                        nextScreen,
                        null,
                        R.anim.slide_in_right_complete,
                        R.anim.slide_out_left_complete,
                    )
                if (isActive) {
                    handler.post(r)
                } else {
                    pendingNavigation = r
                }
            }
        } else {
            updateProgress()
        }

        // When the preconditions are not met, their screen is launched and its result comes back
        // in onPreconditionResult.
        if (!preconditionChecker.canLaunch(this)) {
            preconditionChecker.launch(this, preconditionLauncher)
        }
    }

    /**
     * Steps back only when the current step is listed in resultExtras and is not the first: at
     * currentStep 2 with steps[2] listed, the index becomes 1 and steps[1] is shown. At step 0 the
     * user returns to the welcome screen; on any other step the index stays put and leaving is
     * either confirmed by a dialog or, for steps in signInExtras, refused with a toast.
     */
    private fun navigateBack() {
        // Throws IndexOutOfBoundsException if currentStep is outside the step list.
        val currentScreen: Class<out RegistrationFragment> =
            navigation.steps[navigation.currentStep]

        var prevScreen: Class<out RegistrationFragment>? = null
        if (navigation.currentStep != 0 &&
            RegistrationNavigator.resultExtras.contains(
                currentScreen,
            )
        ) {
            navigation.currentStep--
            prevScreen = navigation.steps[navigation.currentStep]
        }

        if (prevScreen != null) {
            // With more than one back stack entry, popping shows the previous fragment with the
            // pop animations; with one entry, the previous step's fragment is built anew and
            // replaces it.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                val r: Runnable =
                    FragmentTransition(
                        this,
                        prevScreen,
                        null,
                        R.anim.slide_in_left_complete,
                        R.anim.slide_out_right_complete,
                    )
                if (isActive) {
                    handler.post(r)
                } else {
                    pendingNavigation = r
                }
            }
            updateProgress()
        } else {
            if (navigation.currentStep == 0) {
                startActivity(Intent(this, WelcomeActivity::class.java))
                overridePendingTransition(0, 0)
                finish()
            } else {
                if (!RegistrationNavigator.signInExtras.contains(navigation.steps[navigation.currentStep])) {
                    val listener = RegistrationDialogClickListener(this)
                    val dialog = MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.registration_title_dialog_exit_progress)
                        .setMessage(R.string.registration_description_dialog_exit_progress)
                        .setPositiveButton(
                            R.string.registration_button_dialog_exit_progress_yes,
                            listener,
                        )
                        .setNegativeButton(
                            R.string.registration_button_dialog_exit_progress_no,
                            listener,
                        )
                    dialog.show()
                } else {
                    Toast.makeText(
                        this,
                        R.string.registration_description_dialog_exit_not_allowed,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    override fun getStepCount(): Int {
        return navigation.steps.size
    }

    override fun createPresenter(): Presenter {
        // The card reader's card number and code steps are the debit card presenter's, the app switch step the app switch's, in the flow chosen now.
        if (navigation.steps[navigation.currentStep] == CardIdFragment::class.java ||
            navigation.steps[navigation.currentStep] == CardReaderAuthFragment::class.java) {
            cardReaderPresenter.registrationSession.current = navigation.registrationType
            return cardReaderPresenter
        }
        if (navigation.steps[navigation.currentStep] == OAuthCustomAppSwitchFragment::class.java) {
            appSwitchPresenter.registrationSession.current = navigation.registrationType
            return appSwitchPresenter
        }
        // The e-banking login and the account selection after it share the e-banking presenter, which keeps the accounts.
        if (navigation.steps[navigation.currentStep] == EBankingFragment::class.java ||
            navigation.steps[navigation.currentStep] == AccountSelectionFragment::class.java) {
            eBankingPresenter.registrationSession.current = navigation.registrationType
            return eBankingPresenter
        }
        // Every other step uses registrationServiceBase, whose session type is not set here.
        return registrationServiceBase
    }

    override fun setRegistrationType(registrationType: RegistrationType) {
        // The label and bar are redrawn because they read navigation's step list after the type is
        // set.
        navigation.setRegistrationType(registrationType)
        updateProgress()
    }

    /**
     * Shows the 1-based position: at currentStep 2 of 6 steps the label gets 3 and 6, and the bar
     * gets progress 3 of max 6.
     */
    private fun updateProgress() {
        val currentStep = navigation.currentStep + 1
        binding.stepLabel.text = getString(
            R.string.registration_title_progress,
            currentStep,
            navigation.steps.size,
        )
        binding.progressBar.progress = currentStep
        binding.progressBar.max = navigation.steps.size
    }

    override fun getRegistrationType(): RegistrationType {
        return navigation.registrationType
    }

    public override fun onResume() {
        super.onResume()
        isActive = true
    }

    /**
     * Runs after the fragments have resumed, so a transition parked while the state was saved can
     * commit; the pending slot is cleared either way.
     */
    public override fun onPostResume() {
        super.onPostResume()
        val r = pendingNavigation
        if (r != null) {
            handler.post(r)
        }
        pendingNavigation = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_RESTART_REGISTRATION, restartRegistration)
        // isActive goes false before the framework saves the state, because a fragment commit
        // after onSaveInstanceState throws IllegalStateException; transitions requested from now
        // on are parked instead.
        isActive = false
        registrationServiceBase.saveState(outState)
        navigation.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restartRegistration = savedInstanceState.getBoolean(EXTRA_RESTART_REGISTRATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes through navigateBack rather than the default back stack pop, so the step index
        // and the fragments stay matched.
        this.navigateBack()
    }

    private fun showResult(subtitle: String, restartRegistration: Boolean) {
        // The flag is stored before launching so onRestartRequested, called when ResultActivity
        // returns, knows whether to reset the flow; showError passes true and showErrorDialog
        // passes false.
        this.restartRegistration = restartRegistration
        val intent = Intent(this, ResultActivity::class.java)
            .putExtra("ResultActivityError", true)
            .putExtra(
                "ResultActivitySubtitle",
                subtitle,
            )
            .putExtra(
                "ResultActivityButton",
                this.getString(R.string.pkapp_P2_1_Pay_06_2),
            )
        resultLauncher.launch(intent)
    }

    override fun handleResult(data: Bundle?) {
        // The data bundle becomes the arguments of the next step's fragment.
        navigateNext(data)
    }

    override fun showError(message: String) {
        showResult(message, true)
    }

    override fun showErrorDialog(message: String) {
        showResult(message, false)
    }

    // Ends the registration as the last step does.
    override fun finishRegistration() {
        // With the index on the last step, navigateNext finds no next screen and takes its
        // completion branch.
        navigation.currentStep = navigation.steps.size - 1
        navigateNext(null)
    }

    // No step asks the container for a text input.
    override fun getTextInput(): TextInput {
        throw UnsupportedOperationException("The registration process has no text input")
    }

    /**
     * navigateNext adds one more step after the offset: at currentStep 2 with offset 1 the index
     * becomes 3 and then 4, and steps[4] is shown; if the offset lands on the last index, the
     * registration completes.
     */
    override fun goToStep(stepOffset: Int) {
        navigation.currentStep += stepOffset
        navigateNext(null)
    }

    override fun getNotificationActivity(): NotificationBaseActivity {
        return this
    }

    /**
     * Advances the index by one and shows that step; when the index is already on the last step,
     * it marks the registration done and leaves for the final or home screen.
     */
    private fun navigateNext(data: Bundle?) {
        val screens = navigation.steps
        var nextScreen: Class<out RegistrationFragment>? = null
        if (navigation.currentStep != screens.size - 1) {
            // Pre-increment: the index is moved before the class is read, so updateProgress and
            // the transition both see the new step.
            nextScreen = screens[++navigation.currentStep]
        }

        if (nextScreen != null) {
            updateProgress()
            val r: Runnable =
                FragmentTransition(
                    this,
                    nextScreen,
                    data,
                    R.anim.slide_in_right_complete,
                    R.anim.slide_out_left_complete,
                )
            if (isActive) {
                handler.post(r)
            } else {
                pendingNavigation = r
            }
        } else {
            if (navigation.currentStep == screens.size - 1) {
                // The registration is done: the install is activated.
                encryptedPreferencesManager.sharedPreferences.edit().putBoolean(PreferenceKeys.Registration.registrationDone.key, true).apply()
                // A sign-up ends on FinalStepActivity, and any other registration type ends on
                // HomeActivity.
                val nextActivity = if (navigation.registrationType.isSignUp) {
                                                FinalStepActivity::class.java
                                            } else {
                                                HomeActivity::class.java
                                            }

                startActivity(Intent(this, nextActivity))
                finish()
                // Zero animation ids turn off the window transition for this switch.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Called for every ResultActivity result but acts only when the flag is set: it synchronously
     * pops all back stack entries except the bottom one, or otherwise replaces the shown fragment
     * with PhoneEntryFragment, then resets the index to 0.
     */
    private fun onRestartRequested(result: ActivityResult) {
        if (restartRegistration) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                while (supportFragmentManager.backStackEntryCount > 1) {
                    // popBackStackImmediate completes each pop before the count is read again, so
                    // the loop ends.
                    supportFragmentManager.popBackStackImmediate()
                }
            } else {
                val r: Runnable =
                    FragmentTransition(
                        this,
                        PhoneEntryFragment::class.java,
                        null,
                        R.anim.slide_in_left_complete,
                        R.anim.slide_out_right_complete,
                    )
                if (isActive) {
                    handler.post(r)
                } else {
                    pendingNavigation = r
                }
            }
            navigation.currentStep = 0
            updateProgress()
        }
    }

    // Asks again as long as the preconditions are not met.
    private fun onPreconditionResult(result: ActivityResult) {
        if (!preconditionChecker.canLaunch(this)) {
            preconditionChecker.launch(this, preconditionLauncher)
        }
    }

    companion object {
        /**
         * Key under which restartRegistration is saved and restored.
         */
        private const val EXTRA_RESTART_REGISTRATION = "restartRegistration"

        // Leaving the registration is confirmed with the positive button only.
        @JvmStatic
        fun onDialogButtonClicked(activity: RegistrationProcessActivity, which: Int) {
            // Any button other than the positive one leaves the activity on its current step.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.startActivity(Intent(activity, WelcomeActivity::class.java))
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }
    }
}
