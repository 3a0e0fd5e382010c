/*
 * Runs identification as a paged flow of step screens with a step progress bar above the pages. A
 * presenter, attached in onCreate, holds the entered data. This activity forwards lifecycle
 * events, page actions and submitted form values to the presenter and carries out the view
 * requests the contract defines. initViews builds the page list: either one document-type page, or
 * the personal-details, document, address and beneficial-owners sequence. The
 * relationship-to-Switzerland page can later be inserted after the address page or removed, and
 * onPageSettled shows each page's step number in the bar.
 */
package ch.melrivel.payment.ui.activities.identification

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.BindView

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.R
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import ch.melrivel.payment.ui.activities.FragmentPagerActivity
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment
import ch.melrivel.payment.ui.components.StepProgressBar

import javax.inject.Inject

import shared.AppLinkHandler
import o.ContentLayout
import shared.IdentificationContract
import common.IdentificationStepFragment

import org.joda.time.LocalDate

@ContentLayout(layoutId = R.layout.activity_fragmentholder_steps)
class IdentificationActivity : FragmentPagerActivity(), IdentificationContract.View, AppLinkHandler {

    /**
     * Step numbers passed to each Item and shown in the progress bar; they are not pager indices,
     * since a page can be inserted before later ones.
     */
    companion object {
        private val FRAGMENT_POSITION_IDENTIFICATION_PERSONAL_DETAILS = 1
        private val FRAGMENT_POSITION_IDENTIFICATION_DOCUMENT_TYPE = 2
        private val FRAGMENT_POSITION_ADDRESS = 3
        private val FRAGMENT_POSITION_RELATION_TO_SWITZERLAND = 3
        private val FRAGMENT_POSITION_BENEFICIAL_OWNERS = 4
    }

    /**
     * A plain field, so it starts false again whenever the activity is recreated; it is written
     * and read only through setNavigationPending and isNavigationPending.
     */
    private var hasPendingNavigation = false

    /**
     * Must be injected before onCreate calls attachView, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: IdentificationContract.Presenter

    /**
     * Must be bound by the time super.onCreate returns, because onCreate uses it on the next
     * lines.
     */
    @BindView(R.id.stepProgressBar)
    lateinit var stepProgressBar: StepProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        stepProgressBar.setStepName(this.getString(R.string.pkapp_onboardingstep_progressbar_title))
        // Four matches the highest step number, FRAGMENT_POSITION_BENEFICIAL_OWNERS.
        stepProgressBar.setMaxSteps(4)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        // Mirrors onResume, which notifies the presenter after super; here the presenter is told
        // before the superclass pause runs.
        presenter.onViewPaused()
        super.onPause()
    }

    override fun hideProgressBar() {
        stepProgressBar.visibility = View.GONE
    }

    override fun showProgressBar() {
        stepProgressBar.visibility = View.VISIBLE
    }

    override fun disableSecurityDialog() {
        securityDialogHelper.isEnabled = false
    }

    override fun showIdentificationSuccess() {
        this@IdentificationActivity.refreshState()
        val startIntent = Intent(this, IdentificationSuccessActivity::class.java)
        // Copies the extras of the intent that started this screen onto the success screen's
        // intent.
        startIntent.putExtras(intent)
        startActivity(startIntent)
        finish()
        // Called after startActivity and finish so that the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_complete)
    }

    override fun onIdentificationInformationUpdated(information: AuthenticationRelatedIdentificationSetInformation) {
        // The information argument is not read; fields are refilled from the presenter's current
        // info, and pages that are not IdentificationStepFragment are left as they are.
        val currentFragment = currentFragment()
        if (currentFragment is IdentificationStepFragment) {
            currentFragment.prefillFields(presenter.getIdentificationInfo())
        }
    }

    override fun initViews() {
        val intent = intent

        // The intent goes to the presenter before the mode is queried below.
        presenter.handleIntent(intent)

        if (presenter.isDocumentTypeOnly()) {
            // In document-type-only mode the single page is shown as step 1.
            navigationItems.add(FragmentPagerActivity.Item(IdentificationDocumentTypeFragment::class, 1) {
                IdentificationDocumentTypeFragment().apply {
                    enabled = true
                    path = "/identification/selectIdentificationDocument"
                }
            })
        } else {
            // The full flow starts without the relationship page;
            // addRelationshipToSwitzerlandResidenceScreen inserts it later.
            navigationItems.add(FragmentPagerActivity.Item(IdentificationPersonalDetailsFragment::class, FRAGMENT_POSITION_IDENTIFICATION_PERSONAL_DETAILS) {
                IdentificationPersonalDetailsFragment().apply {
                    enabled = true
                    path = "/identification/personalInformation"
                }
            })
            navigationItems.add(FragmentPagerActivity.Item(IdentificationDocumentTypeFragment::class, FRAGMENT_POSITION_IDENTIFICATION_DOCUMENT_TYPE) {
                IdentificationDocumentTypeFragment().apply {
                    enabled = true
                    path = "/identification/selectIdentificationDocument"
                }
            })
            // The address page keeps its default enabled and path values, unlike the other pages.
            navigationItems.add(FragmentPagerActivity.Item(IdentificationAddressFragment::class, FRAGMENT_POSITION_ADDRESS) {
                IdentificationAddressFragment()
            })
            navigationItems.add(FragmentPagerActivity.Item(IdentificationBeneficialOwnersFragment::class, FRAGMENT_POSITION_BENEFICIAL_OWNERS) {
                IdentificationBeneficialOwnersFragment().apply {
                    enabled = true
                    path = "/identification/beneficiary"
                }
            })
        }
    }

    /**
     * The pager index is translated to the item's step number, so two pages at step 3 show the
     * same progress. The index must stay within navigationItems after any insert or remove.
     */
    override fun onPageSettled() {
        val position = viewPager.currentItem
        val item = navigationItems[position]
        stepProgressBar.setCurrentStep(item.step)
    }

    override fun onContinue() {
        // The presenter handles the continue action before the superclass moves on.
        presenter.onContinue()
        super.onContinue()
    }

    // Continuing past the last page ends the identification.
    override fun newSession() = onProceed()

    override fun removeRelationshipToSwitzerlandResidenceScreen() {
        // If the page is not in the list, nothing changes.
        indexOfFragment(IdentificationRelationToSwitzerlandFragment::class)?.let { position ->
           replaceItems {
                // The index is looked up before the update and used inside it, so navigationItems
                // must not change between the two.
                navigationItems.removeAt(position)
            }
        }
    }

    override fun addRelationshipToSwitzerlandResidenceScreen() {
        // The absence check stops repeated calls from inserting a second copy.
        if (indexOfFragment(IdentificationRelationToSwitzerlandFragment::class) == null) {

            // The screen is inserted right after the address screen
            val addRelationshipToSwitzerlandResidenceFragmentsPosition =
                    indexOfFragment(IdentificationAddressFragment::class)?.plus(1)
            // Example: in the full flow the address page is at index 2, so this item goes in at
            // index 3 and beneficial owners moves to index 4. The pager then shows steps 1, 2, 3,
            // 3, 4.
            val insertItem =
                    FragmentPagerActivity.Item(IdentificationRelationToSwitzerlandFragment::class, FRAGMENT_POSITION_RELATION_TO_SWITZERLAND) {
                        IdentificationRelationToSwitzerlandFragment().apply {
                            enabled = true
                            path = "/onboarding/linkToSwitzerland"
                        }
                    }

            // In document-type-only mode there is no address page, so the index is null and
            // nothing is inserted.
            addRelationshipToSwitzerlandResidenceFragmentsPosition?.let { index ->
                replaceItems {
                    navigationItems.add(index, insertItem)
                }
            }
        }
    }

    override fun onStepAction() {
        presenter.onStepAction()
    }

    /**
     * Form values from the pages go straight to the presenter, with no checks here.
     */
    override fun submitPersonalDetails(firstName: String, lastName: String, birthDate: LocalDate, nationality: String) {
        presenter.submitPersonalDetails(firstName, lastName, birthDate, nationality)
    }

    override fun submitAddress(street: String, houseNumber: String, postalCode: String, city: String, country: String) {
        presenter.submitAddress(street, houseNumber, postalCode, city, country)
    }

    override fun submitRelationshipsToSwitzerland(list: List<RelationshipToSwitzerland>) {
        presenter.submitRelationshipsToSwitzerland(list)
    }

    /**
     * Both answers come from the presenter's state; the activity keeps no copy.
     */
    override fun getIdentificationInfo() = presenter.getIdentificationInfo()

    override fun isConfirmed() = presenter.isConfirmed()

    override fun onProceed() {
        presenter.onProceed()
    }

    override fun onRelationshipValidationResult() {
        // The dialog's button closes this activity instead of moving to another page.
        dialogHelperLazy.get().showDialog(this,
                this.getString(R.string.pkapp_In_App_Alert_Processing_identification_header),
                this.getString(R.string.pkapp_In_App_Alert_Processing_identification),
                this.getString(R.string.pkapp_In_App_Alert_Processing_identification_button)) { finish() }
    }

    override fun setNavigationPending(value: Boolean) {
        hasPendingNavigation = value
    }

    override fun isNavigationPending() = hasPendingNavigation

    /**
     * App link handling is switched off for this screen, so both handlers are empty and the screen
     * reports a fixed default path.
     */
    override fun handleAppLinkWithConfirmation(url: String) {}

    override fun handleAppLink(url: String) {}

    override fun getScreenPath() = "/default"

    override fun isAppLinkHandlingEnabled() = false

    override fun requiresAppLinkConfirmation() = false

}
