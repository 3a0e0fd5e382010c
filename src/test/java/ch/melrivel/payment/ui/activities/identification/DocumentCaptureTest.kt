/*
 * Walks IdentificationActivity from the personal details to the document step and on through the
 * capture screens, with the camera and the upload both played by the test. documentStep fills step
 * 1 and continues. Each test then picks a document type, pops the intent started for a result, and
 * builds the capture screen from that same intent with open(). It feeds in a picture with
 * takePicture and accepts it with usePhoto, which swaps the screen's fileService for a canned
 * answer. Each result goes back to the pager through receiveResult with code 5. The pager then
 * starts the next capture, back page or selfie, or moves on to the address step.
 */
package ch.melrivel.payment.ui.activities.identification

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.viewpager2.widget.ViewPager2
import app.ImageSaveCallback
import ch.melrivel.issuing.walletapp.model.IdentificationDocState
import ch.melrivel.issuing.walletapp.model.IdentificationDocType
import ch.melrivel.issuing.walletapp.model.IdentificationDocumentInformation
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.CaptureImageActivity
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment
import ch.melrivel.scheme.sdk.model.FileUploadResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoResponseAfterTimeoutError
import o.FileService
import o.GetSelfieTutorialActivity
import o.MoreFavoritesViewModel.DocumentBackCaptureActivity
import o.MoreFavoritesViewModel.DocumentFrontCaptureActivity
import o.MoreFavoritesViewModel.SelfieCaptureActivity
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.UUID

/**
 * The identification pager's document step through the capture screens: the camera's part (it hands
 * the saved picture to the screen's save callback) and the upload's answer (o.DocumentUploader, the
 * file service, decodes its upload path from its own hidden table) are played by the test.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentCaptureTest {
    /**
     * The activity is built at construction, so each test method gets its own pager, already set
     * up.
     */
    private val activity = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()

    @Test
    fun aPassportPictureAndASelfieLeadToTheAddressStep() {
        val step = documentStep()
        // Picking the passport starts the front capture for a result.
        step.passport.performClick()
        val frontRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DocumentFrontCaptureActivity::class.java.name, frontRequest.component?.className)
        // The capture screen is built from the pager's own intent, so it sees the documentType
        // extra the pager set.
        val front = open(frontRequest, DocumentFrontCaptureActivity::class.java)
        assertEquals("Scan your card", front.findViewById<TextView>(R.id.captureTitle).text.toString())
        takePicture(front)
        // Once a picture is taken, the screen shows its review state with the use-photo button.
        assertTrue(front.findViewById<View>(R.id.btnUsePhoto).isShown)
        val frontPage = usePhoto(front)
        // The front is page 1 and keeps the type the pager asked for.
        assertEquals(1, frontPage.page)
        assertEquals(frontRequest.getSerializableExtra("documentType"), frontPage.type)

        // A passport has no back page: the selfie comes next, after its tutorial.
        shadowOf(activity).receiveResult(frontRequest, 5, shadowOf(front).resultIntent)
        val selfieRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SelfieCaptureActivity::class.java.name, selfieRequest.component?.className)
        val selfie = open(selfieRequest, SelfieCaptureActivity::class.java)
        // The selfie screen first opens its tutorial.
        assertEquals(GetSelfieTutorialActivity::class.java.name, shadowOf(selfie).nextStartedActivity.component?.className)
        takePicture(selfie)
        val selfiePage = usePhoto(selfie)
        assertEquals(IdentificationDocType.VERIFICATION_PHOTO, selfiePage.type)
        // The selfie is page 2 because the passport added only one page before it.
        assertEquals(2, selfiePage.page)

        shadowOf(activity).receiveResult(selfieRequest, 5, shadowOf(selfie).resultIntent)
        // Draining the looper lets the pager's move to the next step settle.
        shadowOf(Looper.getMainLooper()).idle()
        // Two documents were collected: the front and the selfie.
        assertEquals(2, activity.getIdentificationInfo().identificationDocuments.size)
        // Step 3/4 matches pager index 2, which is zero-based.
        assertEquals("Step 3/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.fragmentContainer).currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is IdentificationAddressFragment })
    }

    @Test
    fun anIdentityCardNeedsItsBackPageBeforeTheSelfieAndTheStepWaitsForAllThreePages() {
        val step = documentStep()
        step.identityCard.performClick()
        val frontRequest = shadowOf(activity).nextStartedActivityForResult.intent
        // The type the pager chose is read back from the request, so the fake pages below carry
        // the same type.
        val type = frontRequest.getSerializableExtra("documentType") as IdentificationDocType
        // The front page is handed back directly through page(), without opening a capture screen.
        shadowOf(activity).receiveResult(frontRequest, 5, page(type, 1))

        val backRequest = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DocumentBackCaptureActivity::class.java.name, backRequest.component?.className)
        val back = open(backRequest, DocumentBackCaptureActivity::class.java)
        takePicture(back)
        // Back from the review returns to the camera for another picture.
        back.onBackPressed()
        assertFalse(back.isFinishing)
        assertTrue(back.findViewById<View>(R.id.btnTakePicture).isShown)
        assertFalse(back.findViewById<View>(R.id.btnUsePhoto).isShown)
        // An upload that times out keeps the screen and says so.
        takePicture(back)
        // The upload is swapped for one that fails with a timeout, after the picture and before
        // the use-photo click.
        back.fileService = FileService { _, callback -> callback.onFailure(BackendModuleNoResponseAfterTimeoutError(Exception())) }
        back.findViewById<Button>(R.id.btnUsePhoto).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(back.isFinishing)
        // The error text is read from the message view of the latest dialog.
        assertEquals("The document could not be uploaded. Please try again.",
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sysalert_msg).text.toString())

        // After the failed try, the pager receives a successful back page as page 2.
        shadowOf(activity).receiveResult(backRequest, 5, page(type, 2))
        val selfieRequest = shadowOf(activity).nextStartedActivityForResult.intent
        // The selfie request tells the selfie screen that a back page exists.
        assertTrue(selfieRequest.getBooleanExtra("EXTRA_HAS_BACK_PAGE", false))
        shadowOf(activity).receiveResult(selfieRequest, 5, page(IdentificationDocType.VERIFICATION_PHOTO, 3))
        shadowOf(Looper.getMainLooper()).idle()
        // Only with all three pages does the step advance to 3/4.
        assertEquals("Step 3/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
    }

    /** Fills the personal details of the identification's first step and continues to the document step. */
    private fun documentStep(): IdentificationDocumentTypeFragment {
        // Draining the looper attaches the pager's first fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step 1/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        val details = activity.supportFragmentManager.fragments.filterIsInstance<IdentificationPersonalDetailsFragment>().single()
        details.personalDetails.setFirstName("Anna")
        details.personalDetails.setLastName("Muster")
        // The birth date is relative to today, so the age stays the same whatever day the test
        // runs.
        details.personalDetails.setDateOfBirth(LocalDate.now().minusYears(30))
        details.personalDetails.setNationality("CH")
        // This is the primary button of the step's continue bar.
        val next = details.continueButtons.findViewById<Button>(R.id.btnPrimary)
        // The continue button stands above the screen's foot, under a form that scrolls.
        assertTrue(next.getGlobalVisibleRect(android.graphics.Rect()))
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Anna", activity.getIdentificationInfo().firstName)
        assertEquals("Step 2/4", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        // The camera permission is granted before any capture screen opens, so those screens find
        // it already granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // single() fails unless exactly one document-type fragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<IdentificationDocumentTypeFragment>().single()
    }

    /**
     * setup() takes the screen through create, start and resume; the idle then runs the work
     * posted while it started.
     */
    private fun <T : CaptureImageActivity> open(request: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, request).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The camera's part: the picture it saved goes to the screen's save callback. */
    private fun takePicture(capture: CaptureImageActivity) {
        // A real 40 by 30 JPEG is written in the cache directory at quality 90.
        val file = File(capture.cacheDir, "capture.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The save callback is called with the file's uri, as the camera would call it once the
        // file was saved.
        ImageSaveCallback(capture.camera, file).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Accepts the picture; the upload answers with a stored file. */
    private fun usePhoto(capture: CaptureImageActivity): IdentificationDocumentInformation {
        // A random uuid lets the result be matched to this upload.
        val uuid = UUID.randomUUID()
        // The canned upload calls onSuccess at once, so the click can finish the screen straight
        // away.
        capture.fileService = FileService { _, callback -> callback.onSuccess(FileUploadResponse().apply { this.uuid = uuid }) }
        capture.findViewById<Button>(R.id.btnUsePhoto).performClick()
        assertTrue(capture.isFinishing)
        assertEquals(5, shadowOf(capture).resultCode)
        // The page info comes back under the documentUuid extra.
        val document = shadowOf(capture).resultIntent.getSerializableExtra("documentUuid") as IdentificationDocumentInformation
        assertEquals(uuid, document.documentUuid)
        // A freshly uploaded page is in state NEW.
        assertEquals(IdentificationDocState.NEW, document.state)
        return document
    }

    /** A page as the capture screens return it. */
    private fun page(type: IdentificationDocType, page: Int) = Intent().putExtra("documentUuid",
            IdentificationDocumentInformation().apply { this.type = type; this.page = page; documentUuid = UUID.randomUUID() })
}
