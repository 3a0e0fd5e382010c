/*
 * Drives the beacon payment-type screen, which shows location and Bluetooth readiness and lets the
 * user start paying, with the presenter deciding each state. The first onResume starts the
 * presenter, which calls back view methods such as onLocationServiceStatusCheckResult,
 * showLoading, showAnimation and showBluetoothOff. These swap visibility among the progress bar, a
 * Lottie animation, a static alert icon, the pay button and the settings button. When location is
 * OK, the scan is started through the presenter. On API 31 and up, Bluetooth permission results
 * from the permission handler go back to the presenter, and openSettings leads the user to the
 * app's system settings page.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.datatransfer.payment.enums.LocationServiceStatus
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.components.styleguide.various.MelrivelProgressBar
import com.airbnb.lottie.LottieAnimationView
import common.BaseIntentHelper
import common.BeaconContract.BeaconPresenter
import common.BeaconContract.PaymentTypeView
import common.BluetoothStateListener
import o.ContentLayout
import common.PermissionHandlerBluetooth
import o.BaseContract
import javax.inject.Inject

@ContentLayout(layout = R.layout.fragment_paymenttypepage_beacon)
class BeaconPaymentTypeFragment : PaymentTypeFragment<PaymentTypeView>(), PaymentTypeView {
    @BindView(R.id.beaconRootView)
    lateinit var beaconRootView: ViewGroup

    @BindView(R.id.beaconAnimationView)
    lateinit var beaconAnimationView: LottieAnimationView

    @BindView(R.id.beaconTextView)
    lateinit var beaconTextView: TextView

    @BindView(R.id.beaconImageView)
    lateinit var beaconImageView: ImageView

    @BindView(R.id.beaconProgressBar)
    lateinit var beaconProgressBar: MelrivelProgressBar

    @BindView(R.id.payNowButton)
    lateinit var payNowButton: Button

    @BindView(R.id.settingsButton)
    lateinit var settingsButton: Button

    @Inject
    lateinit var presenter: BeaconPresenter

    @Inject
    lateinit var baseIntentHelper: BaseIntentHelper

    @Inject
    lateinit var permissionHandlerBluetooth: PermissionHandlerBluetooth

    /**
     * Set only in onLocationServiceStatusCheckResult; being lateinit, any read before that
     * callback throws UninitializedPropertyAccessException.
     */
    private lateinit var locationServiceStatus: LocationServiceStatus
    private var isInternetAvailable = false
    /**
     * Makes presenter.onStart run only on the first onResume of this instance; the flag is private
     * and never cleared here.
     */
    private var isInitializing = false

    override val screenPath: String get() {
        return "/paymentType/beacon"
    }

    override fun isInternetAvailable(): Boolean {
        return isInternetAvailable
    }

    // Runtime Bluetooth permissions only have to be checked from API 31 on
    override fun hasBluetoothPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionHandlerBluetooth.hasPermission(requireActivity())
        } else {
            true
        }
    }

    /**
     * Hands the injected presenter to the generic PaymentTypeFragment base as its BasePresenter.
     */
    override fun basePresenter(): BaseContract.BasePresenter<PaymentTypeView> {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsButton.setOnClickListener {
            // Clicks are ignored unless the fragment is attached and hosted by
            // PaymentTypesActivity.
            if (isAdded && activity is PaymentTypesActivity) {
                presenter.onSettingsClicked()
            }
        }
        // Stays visible until a status callback, showAnimation or a Bluetooth state hides it.
        beaconProgressBar.visibility = View.VISIBLE
    }

    override fun onLocationServiceStatusCheckResult(locationServiceStatus: LocationServiceStatus) {
        this.locationServiceStatus = locationServiceStatus

        // -1 means no message to show; for example STATUS_OK yields -1, so the alert block below
        // is skipped and the screen is left to the scan flow.
        val text: Int
        when (locationServiceStatus) {
            LocationServiceStatus.PERMISSION_DENIED_PERMANENTLY -> {
                text = R.string.pkapp_paymentNoLocationNotAllowed_textNew
            }
            LocationServiceStatus.PERMISSION_NEEDED, LocationServiceStatus.ACTIVATION_NEEDED -> {
                text = R.string.pkapp_paymentNoLocation_textNew
            }
            LocationServiceStatus.STATUS_OK -> {
                showPayButton()
                text = -1
            }
            else -> text = -1
        }
        beaconRootView.setBackgroundColor(-657931)
        // Reset to the okay label on every call; only the permanent-denial case swaps it for the
        // settings label below.
        settingsButton.setText(R.string.pkapp_paymentNoLocation_button_okay)

        // Only denial or activation states reach here: they hide progress and pay button, show the
        // location alert icon and reveal the settings button.
        if (text != -1) {
            val isPermissionDeniedPermanently =
                this.locationServiceStatus == LocationServiceStatus.PERMISSION_DENIED_PERMANENTLY

            if (isPermissionDeniedPermanently) {
                settingsButton.setText(R.string.pkapp_paymentNoLocationNotAllowed_button_settings)
            }
            beaconProgressBar.visibility = View.GONE
            beaconTextView.setText(text)
            setIcon(R.drawable.ic_polygon_alert_location)
            payNowButton.visibility = View.GONE
            settingsButton.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the animation so only one of animation or static image is visible; context may be null
     * when detached, giving a null theme.
     */
    private fun setIcon(@DrawableRes drawableRes: Int) {
        beaconAnimationView.visibility = View.GONE
        beaconImageView.setImageDrawable(ResourcesCompat.getDrawable(
            resources,
            drawableRes,
            context?.theme
        ))
        beaconImageView.visibility = View.VISIBLE
    }

    /**
     * Only hides the settings button and starts scanning; payNowButton itself becomes visible in
     * showAnimation.
     */
    private fun showPayButton() {
        settingsButton.visibility = View.GONE
        presenter.initializeScan()
    }

    override fun showAnimation() {
        beaconProgressBar.visibility = View.GONE
        beaconImageView.visibility = View.GONE
        beaconAnimationView.visibility = View.VISIBLE
        beaconAnimationView.setAnimation("lottie_beaconNoSignal_black.json")
        beaconAnimationView.playAnimation()
        payNowButton.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // Returns early when not attached, leaving the views untouched.
        if (!isAdded) {
            return
        }
        beaconProgressBar.visibility = View.VISIBLE
        beaconTextView.setText(R.string.pkapp_paymentBluetoothLoad_text_activateBluetooth)
    }

    /**
     * Leaves the settings button as it was, unlike showBluetoothPermissionNeeded.
     */
    override fun showBluetoothOff() {
        beaconTextView.setText(R.string.pkapp_paymentBluetoothOff_hint)
        beaconProgressBar.visibility = View.GONE
        setIcon(R.drawable.ic_polygon_alert_bluetooth)
        payNowButton.visibility = View.GONE
    }

    override fun showBluetoothPermissionNeeded() {
        beaconTextView.setText(R.string.pkapp_paymentBluetoothPermission_bodytext)
        beaconProgressBar.visibility = View.GONE
        // Reuses the settings label from the location flow for the Bluetooth permission case.
        settingsButton.setText(R.string.pkapp_paymentNoLocationNotAllowed_button_settings)
        setIcon(R.drawable.ic_polygon_alert_bluetooth)
        payNowButton.visibility = View.GONE
        settingsButton.visibility = View.VISIBLE
    }

    override fun showError(message: String?) {
        // The message is dropped unless the fragment is resumed inside PaymentTypesActivity.
        if (isResumed && activity is PaymentTypesActivity) {
            showAlert(message, null)
        }
    }

    override fun checkForPermission() {
        // Both denial outcomes map to the same presenter call; below API 31 permission is reported
        // granted at once with no prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionHandlerBluetooth.checkPermission(requireActivity() as BaseActivity,
                object : BluetoothStateListener {
                    override fun onPermissionDenied() {
                        presenter.onBluetoothPermissionDenied()
                    }

                    override fun onPermissionDeniedPermanently() {
                        presenter.onBluetoothPermissionDenied()
                    }

                    override fun onPermissionGranted() {
                        presenter.onBluetoothPermissionGranted()
                    }
                })
            return
        }
        presenter.onBluetoothPermissionGranted()
    }

    @OnClick(R.id.payNowButton)
    fun onPayNowButtonClicked() {
        if (isAdded && activity is PaymentTypesActivity) {
            // The presenter is told first, then showPayButton runs, so each tap also calls
            // initializeScan again.
            presenter!!.onPayNowClicked()
            showPayButton()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isInitializing) {
            isInitializing = true
            presenter!!.onStart()
        }
    }

    override fun showHint(@StringRes textRes: Int) {
        if (isAdded) {
            beaconTextView.setText(textRes)
        }
    }

    override fun showPayNowText(@StringRes textRes: Int) {
        if (isAdded) {
            payNowButton.setText(textRes)
        }
    }

    override fun openSettings() {
        // Returns quietly when detached; otherwise builds a package URI from the app's package
        // name for its details page and finishes the host activity after launching it.
        val activity = activity ?: return
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts(
            "package",
            baseIntentHelper.context.packageName, null
        )

        activity.startActivity(intent)
        activity.finish()
    }
}
