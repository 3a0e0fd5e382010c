/*
 * A base fragment for one step of a multi-step registration flow, sharing lifecycle,
 * loading-dialog, keyboard and error handling across its subclasses. On attach it takes the
 * hosting activity as a RegistrationContainer and asks it for a Presenter. It attaches itself to
 * that presenter as the view in onResume and detaches in onPause. Presenter callbacks such as
 * onStepCompleted or the error hooks hop to the UI thread, dismiss the loading dialog and hide the
 * keyboard. They then hand the result, next step or error text back to the container. The loading
 * dialog's showing state survives recreation through the saved-state bundle.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.LoadingDialog
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import common.CustomDialogHelper
import common.DialogHelper
import common.ErrorReporter
import common.LinkHelper
import common.Presenter
import common.RegistrationHeaderBinding
import common.RegistrationView
import common.TextInput
import o.TextLinkHelper

/**
 * Subclasses supply the layout through binding() and may override setLoading and
 * attachToPresenter. The host activity must implement RegistrationContainer or attaching fails.
 */
abstract class RegistrationFragment : DaggerFragment(), RegistrationView {
    @Inject
    lateinit var linkHelper: LinkHelper

    @Inject
    lateinit var dialogHelper: DialogHelper
    @Inject
    lateinit var customDialogHelper: CustomDialogHelper

    /**
     * Holds at most one dialog reference; showLoadingDialog keeps an already showing dialog rather
     * than replacing it.
     */
    private var loadingDialog: Dialog? = null
    lateinit var presenter: Presenter
    /**
     * Read from the fragment arguments in onViewCreated, and replaced in onViewStateRestored when
     * the saved state carries the same keys.
     */
    var currentStep: Int = 0
        private set
    var totalSteps: Int = 0
        private set
    /**
     * Non-null only between onAttach and onDetach when the host implements the interface, so every
     * container?. call after detach does nothing.
     */
    var container: RegistrationContainer? = null
        private set

    /**
     * showHeaderTexts binds the shared header views from this binding's root view.
     */
    protected abstract fun binding(): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys default to 0, but the !! throws if the fragment was created without an
        // arguments bundle.
        this.currentStep = getArguments()?.getInt("registration_step_current", 0)!!
        this.totalSteps = getArguments()?.getInt("registration_step_total", 0)!!
        // For example, step 2 of 5 formats the progress string with 2 and 5, and it is announced
        // to accessibility services once the view exists.
        val a11YTitleProgress: String = getString(R.string.registration_title_progress, this.currentStep, this.totalSteps)
        view.announceForAccessibility(a11YTitleProgress)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegistrationContainer) {
            this.container = context
        }
        // A new presenter is created on every attach; a host that is not a RegistrationContainer
        // leaves container null and ends up in the exception.
        this.presenter = this.container?.createPresenter() ?: throw RuntimeException("No registration container defined!")
    }

    override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause means the presenter only reaches this view while
        // the fragment is resumed.
        attachToPresenter()
    }

    protected open fun attachToPresenter() {
        this.presenter.attachView(this)
    }

    override fun onPause() {
        this.presenter.detachView()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a dialog that is actually showing counts as loading.
        val isRegLoading: Boolean = this.loadingDialog?.isShowing() == true
        outState.putBoolean("is_loading", isRegLoading)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { nonNullSavedInstanceState ->
            if (nonNullSavedInstanceState.getBoolean("is_loading", false)) {
                // Recreates the loading dialog after recreation, without a message, and then tells
                // the subclass it is not loading.
                showLoadingDialog(null)
                setLoading(false)
            }
            if (nonNullSavedInstanceState.containsKey("registration_step_current")) {
                this.currentStep = savedInstanceState.getInt("registration_step_current")
            }
            if (nonNullSavedInstanceState.containsKey("registration_step_total")) {
                this.totalSteps = savedInstanceState.getInt("registration_step_total")
            }
        }
    }

    /**
     * The cast is unchecked because of type erasure, so a mismatched type only fails where the
     * caller uses the result.
     */
    public fun <Service : Presenter> presenterAs(): Service {
        return this.presenter as Service
    }

    // Hook for subclasses; does nothing by default.
    protected open fun setLoading(loading: Boolean) {
    }

    protected fun onResult(result: Bundle?) {
        dismissLoadingDialog()
        hideKeyboard()
        // Note that setLoading is passed true on every navigation or result path, while restore
        // passes false.
        setLoading(true)
        this.container?.handleResult(result)
    }

    public fun requestFinish() {
        dismissLoadingDialog()
        hideKeyboard()
        this.container?.finishRegistration()
    }

    protected fun navigateToStep(nextStep: Int) {
        dismissLoadingDialog()
        hideKeyboard()
        setLoading(true)
        this.container?.goToStep(nextStep)
    }

    public fun resetLoading() {
        dismissLoadingDialog()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val view: View? = getActivity()?.getCurrentFocus()
        if (view != null) {
            // The literal string is the input-method system service name; hiding uses the focused
            // view's window token.
            val inputManager: InputMethodManager? = getActivity()?.getSystemService("input_method") as InputMethodManager
            inputManager?.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    protected fun showHeaderTexts(@StringRes titleRes: Int, @StringRes bodyRes: Int) {
        val binder: RegistrationHeaderBinding = RegistrationHeaderBinding.bind(this.binding().getRoot())
        val textTitle: TextView = binder.textTitle
        // A resource id of 0 means no text: for example, titleRes = 0 gives title null, and the
        // title view becomes GONE (8) rather than VISIBLE (0).
        val title: String? = titleRes.takeIf { it != 0 }?.let { this.getString(it) }
        title?.let {
            textTitle.setText(it)
            textTitle.setVisibility(0)
        } ?: textTitle.setVisibility(8)
        val textBody: TextView = binder.textBody
        val body: String? = bodyRes.takeIf { it != 0 }?.let { this.getString(it) }
        body?.let {
            textBody.setText(it)
            textBody.setVisibility(0)
        } ?: textBody.setVisibility(8)
        // Link detection runs on the resolved body text, and only the body view is linkified.
        if (TextLinkHelper.containsLink(body)) {
            linkHelper.linkify(binder.textBody)
        }
    }

    /**
     * Dismisses loading, then onResult(null) dismisses again, sets loading and passes a null
     * result to the container; the final setLoading(true) repeats that call.
     */
    override fun onStepCompleted() {
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                this@RegistrationFragment.resetLoading()
                this@RegistrationFragment.onResult(null)
                this@RegistrationFragment.setLoading(true)
            })
        }
    }

    final override fun onNetworkError() {
        getActivity()?.runOnUiThread(Runnable {
            // showErrorRes checks isAdded itself, so no check is needed before posting.
            this@RegistrationFragment.showErrorRes(R.string.common_error_general_network)
        })
    }

    override fun onTechnicalError() {
        // The report happens on the calling thread even when the fragment is no longer added and
        // nothing is shown.
        ErrorReporter.reportTechnicalError()
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                val error: String = this@RegistrationFragment.getString(R.string.whitelabel_common_TechnicalError)
                this@RegistrationFragment.dismissLoadingDialog()
                this@RegistrationFragment.hideKeyboard()
                this@RegistrationFragment.container?.showError(error)
            })
        }
    }

    public fun postError(@StringRes errorMessageRes: Int) {
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                val error: String = this@RegistrationFragment.getString(errorMessageRes)
                this@RegistrationFragment.dismissLoadingDialog()
                this@RegistrationFragment.hideKeyboard()
                this@RegistrationFragment.container?.showError(error)
            })
        }
    }

    protected fun showErrorRes(@StringRes errorMessageRes: Int) {
        if (!isAdded()) {
            return
        }
        dismissLoadingDialog()
        hideKeyboard()
        setLoading(true)
        // Unlike the container's showError path, this shows a dialog through customDialogHelper on
        // the container's notification activity.
        customDialogHelper.showErrorDialog(this.container?.getNotificationActivity(), errorMessageRes)
    }

    public fun showLoading() {
        showLoadingDialog(null)
    }

    protected fun showLoadingWithDescription() {
        showLoadingDialog(R.string.registration_description_kobil)
    }

    private fun showLoadingDialog(messageRes: Int?) {
        // requireActivity throws if the fragment is not attached, and the !! below throws if
        // container is null.
        val context: Context = requireActivity()
        val builder: LoadingDialog = LoadingDialog(context)
        builder.progressMax = this.container?.getStepCount()!!
        messageRes?.let { builder.setMessage(it) }
        // A new LoadingDialog is built on every call, even when it is then discarded because one
        // is already showing.
        val newDialog: Dialog? = builder
        // Keep the current dialog if one is already showing
        if (this.loadingDialog?.isShowing() != true) {
            this.loadingDialog = newDialog
            if (this.loadingDialog?.isShowing() != true) {
                this.loadingDialog?.show()
            }
        }
    }

    public fun dismissLoadingDialog() {
        // A reference to a dialog that is not showing is left in place; showLoadingDialog
        // overwrites it on its next call.
        if (this.loadingDialog?.isShowing() == true) {
            this.loadingDialog?.dismiss()
            this.loadingDialog = null
        }
    }

    final override fun onError(newMessage: Int) {
        // Dismisses right away on the calling thread, then again on the UI thread together with
        // the message and keyboard handling.
        dismissLoadingDialog()
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                val errorMessage: String = this@RegistrationFragment.getString(newMessage)
                this@RegistrationFragment.dismissLoadingDialog()
                this@RegistrationFragment.hideKeyboard()
                this@RegistrationFragment.container?.showError(errorMessage)
            })
        }
    }

    final override fun onErrorDialog(relationList: Int) {
        dismissLoadingDialog()
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                // Goes through the companion helper, which uses the container's dialog form of the
                // error instead of showError.
                RegistrationFragment.showErrorMessage(this@RegistrationFragment, relationList)
            })
        }
    }

    final override fun onBlocked() {
        dismissLoadingDialog()
        // Runs on the calling thread with no isAdded check, passing whatever context is attached
        // at that moment.
        dialogHelper.showBlockedDialog(getContext())
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after super so that callbacks arriving after detach no longer reach the host.
        this.container = null
    }

    final override fun onRegistrationTimeout() {
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                val error: String = this@RegistrationFragment.getString(R.string.registration_error_registration_timeout)
                this@RegistrationFragment.dismissLoadingDialog()
                this@RegistrationFragment.hideKeyboard()
                this@RegistrationFragment.container?.showError(error)
            })
        }
    }

    override fun onMaintenance() {
        if (isAdded()) {
            getActivity()?.runOnUiThread(Runnable {
                val error: String = this@RegistrationFragment.getString(R.string.pkapp_maintenanceOngoing_message)
                this@RegistrationFragment.dismissLoadingDialog()
                this@RegistrationFragment.hideKeyboard()
                this@RegistrationFragment.container?.showError(error)
            })
        }
    }

    /**
     * The host activity implements this; the fragment relies on it for the step count, the
     * presenter, navigation and error display.
     */
    public interface RegistrationContainer {
        public abstract fun getStepCount(): Int

        public abstract fun createPresenter(): Presenter

        public abstract fun handleResult(result: Bundle?)

        public abstract fun goToStep(nextStep: Int)

        public abstract fun setRegistrationType(type: RegistrationType)

        public abstract fun finishRegistration()

        public abstract fun getRegistrationType(): RegistrationType

        public abstract fun showError(message: String)

        public abstract fun showErrorDialog(message: String)

        public abstract fun getTextInput(): TextInput

        public abstract fun getNotificationActivity(): NotificationBaseActivity
    }

    companion object {
        /**
         * Shared by onErrorDialog; it can also be called from outside with any fragment of this
         * type.
         */
        @JvmStatic
        fun showErrorMessage(fragment: RegistrationFragment, @StringRes errorMessage: Int) {
            val error: String = fragment.getString(errorMessage)
            fragment.dismissLoadingDialog()
            fragment.hideKeyboard()
            fragment.container?.showErrorDialog(error)
        }

        @JvmStatic
        fun showErrorWithDetail(fragment: RegistrationFragment, @StringRes errorMessage: Int, detail: String) {
            // The detail is appended with no separator: for example, a message "Failed" and detail
            // " (42)" give "Failed (42)".
            val errorWithDetail: String = fragment.getString(errorMessage) + detail
            fragment.dismissLoadingDialog()
            fragment.hideKeyboard()
            fragment.container?.showError(errorWithDetail)
        }
    }
}
