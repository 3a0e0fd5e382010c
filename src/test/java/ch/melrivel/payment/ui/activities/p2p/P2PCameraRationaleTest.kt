/*
 * Tests the camera permission flow of the P2P request form under Robolectric. A shared helper
 * opens the form, taps the camera button and feeds back a denial, with the rationale flag chosen
 * by the caller. The tests then inspect the dialog and the intents the activity started. The grant
 * test instead grants the permission up front and registers a resolvable camera activity. It then
 * writes a real JPEG to the URI the form chose and delivers the capture result.
 */
package ch.melrivel.payment.ui.activities.p2p

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import o.P2PSendRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The P2P form's camera button asks for the camera; once granted, the camera app writes the photo through the app's
 * FileProvider and the form attaches it. When the answer is a denial the system will not
 * ask again, the rationale dialog that ContextScopedProvidedModule builds shows the camera's texts,
 * and its positive button opens the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class P2PCameraRationaleTest {
    /**
     * A new server is started for each test instance; each test connects the app to it through
     * useServer.
     */
    private val server = BackendServer.start(0)

    /**
     * Runs after every test so the server's port is released.
     */
    @After
    fun stop() = server.close()

    /** Opens the request form, taps its camera button and answers the request with a denial. */
    private fun denyCamera(askAgain: Boolean): Activity {
        // Must run before the activity is built, so the screen's backend calls go to this server.
        useServer(server)
        val activity = Robolectric.buildActivity(P2PRequestActivity::class.java).setup().get()
        // The form is a fragment that counts only once its view exists, because the camera button
        // is looked up inside that view.
        val form = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<P2PSendRequest>().firstOrNull { it.view != null } }
        form.requireView().findViewById<ImageButton>(R.id.takePicture_imageButton).performClick()
        // Holds the request code and permissions the activity asked for. Both are passed back
        // unchanged to onRequestPermissionsResult below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Consumes the system's permission-request activity from the started queue. Later
        // nextStartedActivity checks then see only what follows the denial.
        shadowOf(activity).nextStartedActivity // the system's permission request
        // A false rationale flag after a denial stands for a denial the system will not ask again,
        // which is where the rationale dialog appears. True means the system may ask again, and
        // then no dialog is expected.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askAgain)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idles the main looper so any dialog the result handler posts is shown before the caller
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aFinalDenialShowsTheRationaleWhoseAllowOpensTheSettings() {
        val activity = denyCamera(askAgain = false)
        // The most recently shown dialog is cast to AppCompat's AlertDialog so its buttons can be
        // reached.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("Access to the camera"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val settings = waitFor { shadowOf(activity).nextStartedActivity }
        // The positive button must start the app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this app through a package: URI.
        assertEquals("package:" + activity.packageName, settings.dataString)
    }

    @Test
    fun notNowClosesTheRationaleAndADenialThatMayBeAskedAgainShowsNone() {
        val activity = denyCamera(askAgain = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idles until the dismissal has taken effect.
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // Nothing was started, so "not now" closes the rationale without opening the settings.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Clears the recorded dialogs, so the null check below sees only a dialog from the second
        // denial.
        ShadowDialog.reset()
        denyCamera(askAgain = true)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aGrantedCameraWritesThePhotoThroughTheAppsFileProviderAndTheFormAttachesIt() {
        useServer(server)
        val activity = Robolectric.buildActivity(P2PRequestActivity::class.java).setup().get()
        // With the permission already granted, the tap skips the permission request and goes
        // straight to the capture intent.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE, so the package manager reports
        // a camera app for the intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Capture" }
        })
        val form = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<P2PSendRequest>().firstOrNull { it.view != null } }
        form.requireView().findViewById<ImageButton>(R.id.takePicture_imageButton).performClick()

        // The capture is started for a result. It is taken from the for-result queue, which keeps
        // the request that receiveResult needs below.
        val capture = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val photo = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI points into the FileProvider's cached images under a fixed file name, so
        // every capture writes the same file.
        assertEquals("content://ch.bcv.melrivel.provider/cache/images/P2P_CAMERA.jpg", photo.toString())
        // Plays the camera app's part: it writes a 40x30 JPEG at quality 90 into that URI, so a
        // decodable image exists when the result arrives.
        activity.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val preview = form.requireView().findViewById<View>(R.id.addImageLayout)
        // Checked before the result, so the later VISIBLE is caused by the result and not by the
        // screen's setup.
        assertEquals(View.GONE, preview.visibility)
        // An empty result Intent is enough, since the photo is already at the URI the form passed
        // out.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        idleUntil { preview.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, preview.visibility)
        // Once the photo is attached, the add-media container is hidden while the preview is
        // shown.
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.addMedia_container).visibility)
        assertEquals(AttachmentSource.CAMERA, form.attachmentSource)
        assertEquals(P2PAttachmentType.IMAGE_TYPE, form.attachmentType)
    }
}
