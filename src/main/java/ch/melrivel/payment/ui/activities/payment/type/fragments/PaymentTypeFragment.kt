/*
 * An abstract base for payment-type pages that forwards each fragment lifecycle callback to a
 * presenter supplied by the subclass and handles a shared loading state. The presenter is attached
 * with this fragment as its view once the view exists, then gets start, resume, pause, stop and
 * destroy-view calls in step with the fragment. While loading, the hosting NavigationBaseActivity
 * shows a dialog, the toolbar action text is hidden and the hideContent hook runs. Turning loading
 * off reverses each of these steps.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.fragments.BaseFragment
import common.AnalyticsDialogListener
import common.AnalyticsService
import o.BaseContract
import o.Completion
import o.PaymentPages
import common.DialogBuilder
import common.DialogHelper
import common.InAppAlertErrorsHandler
import common.KeyboardHelper
import dagger.Lazy
import javax.inject.Inject

abstract class PaymentTypeFragment<V : BaseContract.BaseView> : BaseFragment(), BaseContract.BaseView, PaymentPages.Page {

    @Inject lateinit var dialogHelperLazy: Lazy<DialogHelper?>
    @Inject lateinit var dialHelper: Completion
    @Inject lateinit var keyboardHelper: KeyboardHelper
    @Inject lateinit var inAppAlertErrorsHandlerLazy: Lazy<InAppAlertErrorsHandler?>
    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Observers tied to this owner end when the view is destroyed, not when the fragment is.
     */
    final override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    abstract fun basePresenter(): BaseContract.BasePresenter<V>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // V is erased, so this cast is unchecked here; a subclass must itself implement V for the
        // presenter's calls to reach it.
        basePresenter().attach(this as V)
    }

    override fun onResume() {
        super.onResume()
        basePresenter().onResume()
    }

    override fun onPause() {
        val keyboardHelper = keyboardHelper
        val activity = activity
        if (activity != null) {
            // The keyboard is hidden from whichever view has focus before the page is paused.
            KeyboardHelper.hideKeyboard(activity.currentFocus)
        }
        // On teardown the presenter is told before super runs; on setup it is told after super, so
        // it always sees the fragment in an active state.
        basePresenter().onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        basePresenter().onStart()
    }

    override fun onStop() {
        basePresenter().onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        basePresenter().onDestroyView()
        super.onDestroyView()
    }

    // While loading, a warning dialog is shown and the fragment content is hidden.
    final override fun onLoadingChanged(show: Boolean) {
        // When the fragment is detached there is no activity, so loading changes are ignored.
        if (isAdded) {
            // The host must be a NavigationBaseActivity; any other host makes this cast throw.
            val activity = activity as NavigationBaseActivity
            if (show) {
                val builder = DialogBuilder(requireContext(), R.layout.dialog_loading_duration_warning)
                builder.screenPath = screenPath
                builder.listener = AnalyticsDialogListener(analyticsService)
                // The loading dialog is built with the host's step count and logs through
                // analytics under this page's screenPath.
                activity.presentDialog(builder.build(activity.stepCount))
                val toolbarActionText = activity.toolbarActionText
                if (toolbarActionText != null) {
                    toolbarActionText.visibility = View.GONE
                }
                hideContent()
            } else {
                activity.dismissCurrentDialog()
                val toolbarActionText = activity.toolbarActionText
                if (toolbarActionText != null) {
                    toolbarActionText.visibility = View.VISIBLE
                }
                showContent()
            }
        }
    }

    fun showAlert(text: String?, onDismiss: Runnable?) {
        // Null or empty text shows nothing, and onDismiss is then never run; nothing is shown
        // either when the helper resolves to null.
        if (!TextUtils.isEmpty(text)) {
            dialogHelperLazy.get()?.showWarning(activity, text, onDismiss)
        }
    }

    /**
     * Both hooks do nothing by default; subclasses override them to hide or reveal their own views
     * during loading.
     */
    protected open fun showContent() {}
    protected open fun hideContent() {}
}
