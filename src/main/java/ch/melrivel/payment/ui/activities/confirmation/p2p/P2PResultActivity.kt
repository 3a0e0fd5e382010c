/*
 * Shows the result screen of a person-to-person payment in Compose and wires its actions to other
 * activities: an SMS to the receiver, adding the receiver to the device contacts, and the in-app
 * review flow. onCreate sets up the theme and edge-to-edge content. ResultActivityScreen gets both
 * view models, stores the P2PViewModel on the activity, and loads it from intent extras. Before
 * the SMS or contacts activity starts, the receiver is kept in pendingContact. onActivityResult
 * reads that contact to call sendContact or addContact, then clears it.
 */
package ch.melrivel.payment.ui.activities.confirmation.p2p

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.confirmation.ResultBaseActivity
import ch.melrivel.payment.ui.activities.confirmation.p2p.screens.P2POperation
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import o.AppTheme
import common.Logger
import common.P2PCallbacks
import common.P2PResultScreen
import common.P2PViewModel
import o.ResultCallbacks
import o.ResultScaffold as ScreenContainer
import o.SystemIntentFactory.Companion.createAddContactIntent as createContactIntent
import o.SystemIntentFactory.Companion.createSmsIntent
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class P2PResultActivity : ResultBaseActivity() {

    /**
     * Assigned during composition in ResultActivityScreen. While it is still null, the safe calls
     * in onActivityResult do nothing.
     */
    private var p2pViewModel: P2PViewModel? = null
    /**
     * Contact for the SMS or contacts activity that is in flight. startContactRequest or
     * startContactPicker sets it, and onActivityResult consumes it and resets it to null.
     */
    private var pendingContact: ContactDetailsDto? = null

    @Inject
    lateinit var reviewManager: ReviewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUi("BaseResultActivity#onCreate")
        overridePendingTransition(R.anim.fade_in, R.anim.stay)
        setAnalyticsScreenName(analyticsService)
        // Lets content draw behind the system bars. ProvideWindowInsets below supplies the inset
        // values the screen needs for padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                ProvideWindowInsets {
                    ScreenContainer {
                        ResultActivityScreen(this@P2PResultActivity)
                    }
                }
            }
        }
    }

    private fun logUi(message: String) {
        Logger.info("UI", message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUi("onActivityResult() requestCode = $requestCode, resultCode = $resultCode")

        // The SMS branch ignores resultCode. For example, request code 444 with RESULT_CANCELED
        // still calls sendContact. The picker branch needs RESULT_OK.
        if (requestCode == REQUEST_CODE_CONTACT_REQUEST && pendingContact != null) {
            p2pViewModel?.sendContact(pendingContact!!)
        } else if (requestCode == REQUEST_CODE_CONTACT_PICKER && resultCode == Activity.RESULT_OK) {
            if (pendingContact != null) {
                // The URI string returned by the contacts activity, or null when the result
                // carries no data.
                pendingContact?.uri = data?.data?.toString()
                p2pViewModel?.addContact(pendingContact!!)
            }
        }

        // Cleared after every result, including other request codes, so any later result finds no
        // pending contact.
        pendingContact = null
    }

    @Composable
    fun ResultActivityScreen(activity: P2PResultActivity) {
        val baseViewModel = activity.resultViewModel()
        val viewModelFactory = activity.viewModelFactory
        val p2pViewModel: P2PViewModel = viewModel(factory = viewModelFactory)
        activity.p2pViewModel = p2pViewModel

        // Keyed on baseViewModel, so binding and loading run once for that instance, not on every
        // recomposition.
        LaunchedEffect(baseViewModel) {
            activity.bindResultState(baseViewModel, true)
            // Success only when none of the three flags is set. For example, a warning flag alone
            // makes isSuccess false.
            val isSuccess = !activity.intent.getBooleanExtra("ResultActivityError", false) &&
                        !activity.intent.getBooleanExtra("ResultActivityWarning", false) &&
                        !activity.intent.getBooleanExtra("ResultActivityWarningTimeout", false)
            // A missing or wrongly typed extra gives null for the contact and operation, and an
            // empty list for the contacts.
            p2pViewModel.load(
                activity.intent.getSerializableExtra(P2P_RESULT_ACTIVITY_RECEIVER_CONTACT) as? ContactDetailsDto,
                activity.intent.getParcelableArrayListExtra("EXTRA_KEY_RECEIVER_CONTACTS") ?: arrayListOf(),
                activity.intent.getSerializableExtra("P2PResultActivityP2POperation") as? P2POperation,
                isSuccess
            )
        }

        val result by baseViewModel.uiState.collectAsStateWithLifecycle()
        val p2pState by p2pViewModel.state.collectAsStateWithLifecycle()

        P2PResultScreen(
            result,
            p2pState,
            ResultCallbacks(
                { activity.setupNavigation(baseViewModel, true) },
                { activity.setupNavigation(baseViewModel, false) },
                { isAutoClose, isError ->
                    baseViewModel.handleResult(isAutoClose) {
                        // The isError flag from the screen decides which result code the caller
                        // receives before the screen finishes.
                        if (isError) {
                            activity.setResult(RESULT_CANCELED)
                        } else {
                            activity.setResult(RESULT_OK)
                        }
                        activity.finishScreen(isAutoClose, false)
                    }
                }
            ),
            P2PCallbacks(
                { activity.startContactRequest(it.contact, it.displayName) },
                { activity.startContactPicker(it.contact) },
                { reviewInfo ->
                    // Clears the pending review before the in-app review flow is launched
                    p2pViewModel.mutableState.update { it.copy(reviewInfo = null) }
                    // reviewInfo was captured as the lambda argument, so clearing it from state on
                    // the previous line does not affect this launch.
                    activity.launchReview(reviewInfo, p2pViewModel)
                }
            )
        )
    }

    companion object {
        const val P2P_RESULT_ACTIVITY_RECEIVER_CONTACT = "P2PResultActivityReceiverContact"
        /**
         * These two codes are how onActivityResult tells the SMS result apart from the contacts
         * result.
         */
        private const val REQUEST_CODE_CONTACT_REQUEST = 444
        private const val REQUEST_CODE_CONTACT_PICKER = 333

        private fun P2PResultActivity.startContactPicker(contact: ContactDetailsDto) {
            val intent = createContactIntent(contact)
            // A new instance is built from contact, so the URI assigned in onActivityResult goes
            // on this instance rather than on the object passed in.
            pendingContact = ContactDetailsDto(contact)
            startActivityForResult(intent, REQUEST_CODE_CONTACT_PICKER)
        }

        private fun P2PResultActivity.startContactRequest(contact: ContactDetailsDto, displayName: String) {
            // The receiver's display name is formatted into the SMS text resource.
            val text = getString(R.string.pkapp_smsRequestToUnregister_text, displayName)
            val intent = createSmsIntent(contact.phoneNumber, text)
            pendingContact = ContactDetailsDto(contact)
            startActivityForResult(intent, REQUEST_CODE_CONTACT_REQUEST)
        }

        private fun P2PResultActivity.launchReview(reviewInfo: ReviewInfo, p2pViewModel: P2PViewModel) {
            val flow = reviewManager.launchReviewFlow(this, reviewInfo)
            // The listener runs whether or not the launch succeeded. Only success records the
            // current time in milliseconds, but finishReview is called in both cases.
            flow.addOnCompleteListener {
                if (it.isSuccessful) {
                    Logger.info(
                        "UI", "In-app dialog launch finished successfully."
                    )
                    p2pViewModel.reviewTracker.markReviewShown(System.currentTimeMillis())
                } else {
                    Logger.error(
                        "UI", "Something went wrong when launching in-app review dialog."
                    )
                }

                p2pViewModel.reviewTracker.finishReview()
            }
        }
    }
}
