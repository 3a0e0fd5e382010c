/*
 * Abstract base for P2P screens that may need P2P to be activated first, using a
 * P2PActivationFragment hosted in the fragment container. On creation it adds or reuses that
 * fragment and then attaches the presenter. The presenter's callbacks are passed on to the
 * fragment: loaded settings, the loading state with its progress dialog, and errors shown as an
 * error dialog. A settings change saves through the presenter, and the presenter's coroutines run
 * in this activity's lifecycle scope.
 */
package ch.melrivel.payment.ui.activities.p2p

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.settings.p2p.P2PActivationFragment
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import common.ErrorDialogFragment
import common.LoadingHost
import common.P2PSettingsContract
import common.ProgressDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import o.SettingsChangeContract

abstract class P2PChangeSettingsActivity : NavigationBaseActivity(), P2PSettingsContract.View, SettingsChangeContract.Callback {

    @BindView(R.id.fragmentContainer)
    lateinit var fragmentContract: ViewGroup

    @Inject
    lateinit var presenter: P2PSettingsContract.Presenter

    private var activationFragment: P2PActivationFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added on first creation and reused after recreation.
        activationFragment = supportFragmentManager.fragments.filterIsInstance<P2PActivationFragment>().firstOrNull()
                ?: P2PActivationFragment().also {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, it)
                    .commit()
        }

        // Attached after the fragment reference is set; the callbacks use activationFragment?., so
        // anything arriving before that would do nothing.
        presenter.attachView(this)
    }

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so work the presenter launches
     * in it stops together with the screen.
     */
    override val scope: CoroutineScope
        get() = lifecycleScope

    /** A P2P form asks for P2P to be activated: the activation starts with the SMS code dialog. */
    override fun onSettingsChange() {
        activationFragment?.showTokenDialog()
    }

    override fun onSettingsLoaded(response: P2PSettingsResponse) {
        // Hands the loaded settings to the fragment and clears its loading flag; no dialog is
        // dismissed here.
        activationFragment?.apply {
            this.settings = response
            isLoading = false
        }
    }

    override fun showLoading() {
        fragmentContract.visibility = View.VISIBLE
        // If the fragment's host implements LoadingListener, it is told that loading changed. The
        // progress dialog is then shown in the fragment's child fragment manager.
        activationFragment?.apply {
            (context as? LoadingHost.LoadingListener)?.onLoadingChanged()

            // One dialog per fragment is reused: a new one is created and stored only when none
            // exists yet, and the visibility check keeps it from being shown twice.
            val progressDialog = progressDialog
                    ?: ProgressDialogFragment().also { progressDialog = it }
            if (!progressDialog.isVisible) {
                progressDialog.show(childFragmentManager, ProgressDialogFragment.TAG)
            }
        }
    }

    override fun onSettingsChanged(response: P2PSettingsResponse) {
        // The response argument is not read; saving is left to the presenter.
        presenter.saveSettings()
    }

    override fun showSettingsError() {
        // The progress dialog is dismissed before the error is shown. Each call shows a new
        // ErrorDialogFragment.
        activationFragment?.progressDialog?.dismiss()
        activationFragment?.apply {
            (context as? LoadingHost.LoadingListener)?.onLoadingChanged()
            ErrorDialogFragment().show(childFragmentManager, ErrorDialogFragment.TAG)
        }
    }
}
