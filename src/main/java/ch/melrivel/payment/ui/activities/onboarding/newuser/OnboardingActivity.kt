/*
 * Runs a new user's onboarding as a paged sequence: identification document, address, relation to
 * Switzerland, beneficial owners, PIN, security contact, notifications and third-party offers.
 * Each page is an entry in navigationItems that holds a fragment class, a progress-bar step and a
 * factory for the fragment. The presenter asks the activity to insert or remove the Swiss-relation
 * and PIN pages, and every such edit runs inside replaceItems. Data entered on the identification
 * pages is passed straight to the presenter. When onboarding finishes, a registration flag is
 * stored and the success screen takes over.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser

import android.content.Intent
import android.os.Bundle

import butterknife.BindView

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.FragmentPagerActivity
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment
import ch.melrivel.payment.ui.activities.onboarding.fragments.NotificationSettingsOnboardingFragment
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment
import ch.melrivel.payment.ui.activities.onboarding.fragments.SecurityContactDefinitionFragment
import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment
import ch.melrivel.payment.ui.components.StepProgressBar

import javax.inject.Inject

import common.PreferenceKeys

import org.joda.time.LocalDate

import o.ContentLayout
import o.DialogDelegate
import o.OnboardingContract.OnboardingPresenter
import o.OnboardingContract.OnboardingView
import o.SecurityUIService

@ContentLayout(R.layout.activity_fragmentholder_steps)
class OnboardingActivity : FragmentPagerActivity(), OnboardingView {

    @Inject
    internal lateinit var presenter: OnboardingPresenter

    @Inject
    internal lateinit var randomPinSecurityLibraryDelegate: DialogDelegate

    @Inject
    internal lateinit var securityUIService: SecurityUIService

    @BindView(R.id.stepProgressBar)
    internal lateinit var stepProgressBar: StepProgressBar

    private var isPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before the page list is built, so any callbacks it triggers
        // find it ready.
        presenter.attach(this)

        stepProgressBar.setStepName(getString(R.string.pkapp_onboardingstep_progressbar_title))
        // Seven is the highest step number used. The Swiss-relation and beneficial-owner pages
        // both report step 3, so the eight default pages fill seven bar steps.
        stepProgressBar.setMaxSteps(7)
        populateFragmentList()
    }

    override fun onResume() {
        super.onResume()
        // The presenter resumes after the activity has resumed.
        presenter.onResume()
    }

    override fun onPause() {
        // On pause the order is mirrored: the presenter pauses before the activity does.
        presenter.onPause()
        super.onPause()
    }

    override fun isLocked(): Boolean = false

    override fun isSkippable(): Boolean = false

    // The pages are listed in onCreate, once the presenter is attached.
    override fun initViews() = Unit

    private fun populateFragmentList() {
        // Clearing first lets newSession call this again without duplicating pages.
        navigationItems.clear()

        // The number is the step that onPageSettled passes to the progress bar while this page is
        // current.
        navigationItems.add(Item(IdentificationDocumentTypeFragment::class, 1) {
            IdentificationDocumentTypeFragment().apply {
                // In case the IdentificationDocumentTypeFragment belongs to the onboarding flow, set the flag
                enabled = true
                path = "/onboarding/selectIdentificationDocument"
                setAnalyticsNames("/onboarding/camera", "/onboarding/confirmPicture")
            }
        })

        navigationItems.add(Item(IdentificationAddressFragment::class, 2) {
            IdentificationAddressFragment().apply {
                enabled = true
                path = "/onboarding/address"
            }
        })

        navigationItems.add(Item(IdentificationRelationToSwitzerlandFragment::class, 3) {
            IdentificationRelationToSwitzerlandFragment().apply {
                enabled = true
                path = "/onboarding/linkToSwitzerland"
            }
        })

        // This page shares step 3 with the Swiss-relation page, so the bar does not move between
        // the two.
        navigationItems.add(Item(IdentificationBeneficialOwnersFragment::class, 3) {
            IdentificationBeneficialOwnersFragment().apply {
                enabled = true
                path = "/onboarding/beneficiary"
            }
        })

        navigationItems.add(Item(PinDefinitionFragment::class, 4) {
            PinDefinitionFragment()
        })
        navigationItems.add(Item(SecurityContactDefinitionFragment::class, 5) {
            SecurityContactDefinitionFragment()
        })

        navigationItems.add(Item(NotificationSettingsOnboardingFragment::class, 6) {
            NotificationSettingsOnboardingFragment()
        })

        navigationItems.add(Item(ThirdPartyOffersFragment::class, 7) {
            ThirdPartyOffersFragment()
        })
    }

    override fun resetPendingFlag() {
        isPending = false
    }

    override fun registerOnBackPressedDispatcher() {
        // The delegate is registered before its listener is set. Unregistering clears the listener
        // first, the reverse order.
        securityUIService.register(randomPinSecurityLibraryDelegate)
        randomPinSecurityLibraryDelegate.listener = this
    }

    override fun unregisterOnBackPressedDispatcher() {
        randomPinSecurityLibraryDelegate.listener = null
        securityUIService.unregister(randomPinSecurityLibraryDelegate)
    }

    override fun onPageSettled() {
        // currentItem is used directly as an index into navigationItems, so the list order must
        // match the pager's page order.
        val pageInfo = navigationItems[viewPager.currentItem]
        stepProgressBar.setCurrentStep(pageInfo.step)
        presenter.onPageChanged()
    }

    override fun newSession() {
        // Rebuilding the default list puts back any Swiss-relation or PIN page removed earlier.
        // Only after that is the presenter told of the new session.
        replaceItems { populateFragmentList() }
        presenter.onNewSession()
    }

    override fun onOnboardingFinished() {
        // The registration is done: the install is activated.
        encryptedPreferencesManager.sharedPreferences.edit().putBoolean(PreferenceKeys.Registration.registrationDone.key, true).apply()
        // The success screen is started before this activity finishes, and the slide animations
        // are set after both calls.
        startActivity(Intent(this, OnboardingSuccessActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_complete)
    }

    override fun addRelationshipToSwitzerlandResidenceScreen() {
        // This guard keeps a second copy of the page from being added when the presenter asks more
        // than once.
        if (indexOfFragment(IdentificationRelationToSwitzerlandFragment::class) == null) {
            // The screen goes right after the address page, if that one is present
            val position = indexOfFragment(IdentificationAddressFragment::class)?.plus(1)
            val insertItem = Item(IdentificationRelationToSwitzerlandFragment::class, 3) {
                IdentificationRelationToSwitzerlandFragment().apply {
                    enabled = true
                    path = "/onboarding/linkToSwitzerland"
                }
            }
            // If the address page is absent, position is null and nothing is inserted. For
            // example, with the address page at index 1 and no Swiss-relation page, the new page
            // goes in at index 2, ahead of the beneficial-owners page.
            position?.let {
                replaceItems { navigationItems.add(it, insertItem) }
            }
        }
    }

    override fun removeRelationshipToSwitzerlandResidenceScreen() {
        // If the page is not in the list, indexOfFragment gives null and nothing changes.
        indexOfFragment(IdentificationRelationToSwitzerlandFragment::class)?.also { position ->
            replaceItems { navigationItems.removeAt(position) }
        }
    }

    /**
     * This overload carries personal data (name, birth date, nationality). The five-argument
     * overload below carries the address.
     */
    override fun onUserDataUpdated(firstName: String?, lastName: String?, dateOfBirth: LocalDate?, nationality: String?) {
        presenter.onUserDataUpdated(firstName, lastName, dateOfBirth, nationality)
    }

    override fun onUserDataUpdated(street: String?, houseNumber: String?, zipCode: String?, city: String?, country: String?) {
        presenter.onUserDataUpdated(street, houseNumber, zipCode, city, country)
    }

    override fun onRelationshipsLoaded(relationships: List<RelationshipToSwitzerland>) {
        presenter.onRelationshipsLoaded(relationships)
    }

    /**
     * The activity holds no identification state of its own, so both queries are answered by the
     * presenter.
     */
    override fun getIdentificationInformation() = presenter.getIdentificationInformation()

    override fun hasPendingIdentification() = presenter.hasPendingIdentification()

    override fun onIdentificationRequested() {
        presenter.onIdentificationRequested()
    }

    override fun addPinDefinitionScreen() {
        // The guard keeps the PIN page to one copy.
        if (indexOfFragment(PinDefinitionFragment::class) == null) {
            val insertItem = Item(PinDefinitionFragment::class, 4) {
                PinDefinitionFragment()
            }
            // The PIN page goes in front of the security contact page
            val insertPosition = navigationItems.indexOfFirst { it.fragmentClass == SecurityContactDefinitionFragment::class }
            // The security contact page must be in the list, since its index is the insertion
            // point. For example, with indices 0 to 3 for the identification pages and the contact
            // page at 4, the PIN page goes to 4 and the contact page moves to 5.
            replaceItems { navigationItems.add(insertPosition, insertItem) }
        }
    }

    override fun removePinDefinitionScreen() {
        // If there is no PIN page, nothing is removed.
        indexOfFragment(PinDefinitionFragment::class)?.also { position ->
            replaceItems { navigationItems.removeAt(position) }
        }
    }
}
