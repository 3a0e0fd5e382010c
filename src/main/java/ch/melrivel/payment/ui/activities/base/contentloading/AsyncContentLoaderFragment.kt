/*
 * Base fragment for screens that load content asynchronously. It inflates a shared layout holding
 * a progress bar, a content stub and an error stub, then moves the screen between three states:
 * loading, content and error. onCreateView inflates both stubs and binds views. onViewCreated
 * attaches the presenter, runs the setupPresenter hook and starts it. Resume and pause are
 * forwarded, and onDestroyView unbinds, detaches and clears the containers. Content and dialog
 * events are passed on to the hosting activity when it implements ContentHost.ContentCallbacks.
 */
package ch.melrivel.payment.ui.activities.base.contentloading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import ch.melrivel.payment.R
import com.airbnb.lottie.LottieAnimationView
import dagger.Lazy
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import common.CommonErrorDialogHelper
import common.ContentHost
import common.DialogHelper
import common.ScreenLookup
import common.LoaderView
import common.Mvp
import app.FragmentClickListener
import app.AppContextWrapper as StringProvider

abstract class AsyncContentLoaderFragment<P : Mvp.Presenter> : DaggerFragment(), Mvp.View, LoaderView {

    /**
     * These three containers are non-null only between onCreateView and onDestroyView, and every
     * show method checks them for that reason.
     */
    private var rootContainer: ViewGroup? = null
    /**
     * Stays null when ScreenLookup finds no layout provider for the subclass.
     */
    private var contentContainer: ViewGroup? = null
    private var baseErrorView: ViewGroup? = null

    @BindView(R.id.baseProgressBar)
    lateinit var baseProgressBar: View

    @Inject
    lateinit var contextWrapper: StringProvider

    @Inject
    lateinit var dialogHelperLazy: Lazy<DialogHelper>

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var commonErrorDialogHelper: CommonErrorDialogHelper

    @BindView(R.id.iv_icon)
    lateinit var errorAnimationView: LottieAnimationView

    @BindView(R.id.tv_error_title_message)
    lateinit var errorTitleMessageTextView: TextView

    @BindView(R.id.tv_error_body_message)
    lateinit var errorBodyMessageTextView: TextView

    @BindView(R.id.btn_retry)
    lateinit var retryButton: Button

    private var unbinder: Unbinder? = null
    /**
     * Set only when the activity implements the callback interface; otherwise every forwarded
     * content or dialog event is dropped.
     */
    private var callbacks: ContentHost.ContentCallbacks? = null

    protected val dialogHelperProvider: Lazy<DialogHelper>
        get() = dialogHelperLazy

    protected fun getStringProvider() = contextWrapper

    protected fun stringProvider() = contextWrapper

    protected fun getDialogHelper() = dialogHelperLazy

    protected fun getRootContainerView(): ViewGroup? {
        return rootContainer
    }

    protected fun getContentContainerView(): ViewGroup? {
        return contentContainer
    }

    /**
     * Subclass hook that runs after attachView and before presenter.start.
     */
    protected open fun setupPresenter() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_async_content_loader, container, false) as ViewGroup
        rootContainer = view
        // Both stubs are inflated before ButterKnife.bind, so any views they contain already exist
        // when the fields are bound.
        setupContentContainerView(view)
        setupErrorView(view)
        unbinder = ButterKnife.bind(this, view)
        return rootContainer
    }

    final override fun getCoroutineScope(): CoroutineScope {
        // Scoped to the view lifecycle, so coroutines are cancelled at onDestroyView. Calling this
        // while no view exists throws.
        return viewLifecycleOwner.lifecycle.coroutineScope
    }

    private fun setupErrorView(rootView: ViewGroup?) {
        val errorViewStub = rootView!!.findViewById<View>(R.id.baseErrorViewStub) as ViewStub
        // The inflated error layout takes this id, replacing the stub in the hierarchy. A ViewStub
        // can be inflated only once, which matches the single call per created view.
        errorViewStub.inflatedId = R.id.baseErrorView
        baseErrorView = errorViewStub.inflate() as ViewGroup
        baseErrorView!!.visibility = View.GONE
    }

    private fun setupContentContainerView(rootView: ViewGroup) {
        val contentViewStub = rootView.findViewById<View>(R.id.baseLayoutViewStub) as ViewStub
        val contentLayout = ScreenLookup.findLayoutProvider(this)
        // With no provider, the content stub stays uninflated. showContent then has no view to
        // post to and does nothing, leaving the progress bar shown.
        if (contentLayout != null) {
            contentViewStub.layoutResource = contentLayout.layoutResId
            contentContainer = contentViewStub.inflate() as ViewGroup
            // Content starts hidden and is revealed only through showContent.
            contentContainer!!.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before start, so the presenter can already call the show methods
        // when it starts.
        presenter.attachView(this)

        setupPresenter()
        presenter.start()
    }

    override fun onDestroyView() {
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        // The presenter is detached before the containers are cleared, and super runs last.
        presenter.detach()
        rootContainer = null
        contentContainer = null
        baseErrorView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }


    override val toolBarTitle: Int
        get() {
            val toolbarTitle = ScreenLookup.findToolbarTitleProvider(this)
            // Returns 0 when the fragment has no toolbar title provider.
            return toolbarTitle?.titleResId ?: 0
        }

    override val stringToolBarTitle: String
        get() = if (toolBarTitle == -1 || toolBarTitle == 0) {
            ""
        } else {
            getString(toolBarTitle)
        }

    /**
     * Unlike showContent and showErrorView, this switch happens at once rather than through a
     * posted runnable.
     */
    final override fun showLoading() {
        if (contentContainer != null) {
            contentContainer!!.visibility = View.GONE
        }

        if (baseErrorView != null) {
            baseErrorView!!.visibility = View.GONE
        }

        baseProgressBar.visibility = View.VISIBLE
    }

    final override fun showErrorDialog(message: String?) {
        // No dialog appears while the fragment has no context, for example after it is detached.
        context?.let { commonErrorDialogHelper.showError(it, message) }
    }

    final override fun showErrorDialog() {
        context?.let { commonErrorDialogHelper.showError(it) }
    }

    final override fun showGeneralError() {
        context?.let { commonErrorDialogHelper.showGeneralError(it) }
    }

    final override fun showNoNetwork() {
        // A null retry text hides the retry button. Among the methods here, only showTimeout
        // passes one.
        showErrorView(contextWrapper.getString(R.string.animation_error_nointernet),
            R.string.pkapp_commonLoaderNoNetwork_title_noNetwork,
            R.string.pkapp_commonLoaderNoNetwork_text_noNetwork, null)
    }

    final override fun showTimeout() {
        showErrorView(contextWrapper.getString(R.string.animation_error_timeout),
            R.string.pkapp_commonLoaderRequestTimeout_title_requestTimeout,
            R.string.pkapp_commonLoaderRequestTimeout_text_requestTimeout,
            R.string.pkapp_commonLoaderRequestTimeout_button_retry)
    }

    final override fun showCommunicationError() {
        showErrorView(contextWrapper.getString(R.string.animation_error_failedcommunication),
            R.string.pkapp_commonLoaderCommunicationError_title_communicationError,
            R.string.pkapp_commonLoaderCommunicationError_text_communicationError, null)
    }

    /**
     * Texts and the animation are set at once, but the visibility switch is posted. If the error
     * view is already gone, nothing is posted and visibility stays as it is.
     */
    protected fun showErrorView(animation: String, titleRes: Int, messageRes: Int, retryRes: Int?) {
        errorAnimationView.setAnimation(animation)
        errorAnimationView.playAnimation()
        errorTitleMessageTextView.setText(titleRes)
        errorBodyMessageTextView.setText(messageRes)
        if (retryRes != null) {
            retryButton.setText(retryRes)
            retryButton.setOnClickListener(retryListener)
            retryButton.visibility = View.VISIBLE
        } else {
            retryButton.visibility = View.GONE
        }
        // The runnable can run after onDestroyView, which is why each container is null-checked
        // again inside it.
        baseErrorView?.post(Runnable {
            if (contentContainer != null) {
                contentContainer!!.visibility = View.GONE
            }

            // After the view is destroyed, the bound progress bar is not touched.
            if (isAdded && rootContainer != null) {
                baseProgressBar.visibility = View.GONE
            }
            if (baseErrorView != null) {
                baseErrorView!!.visibility = View.VISIBLE
            }


        })
    }

    final override fun showContent() {
        // Posting to the content view queues the switch behind work already pending on the UI
        // thread.
        contentContainer?.post(Runnable {
            if (isAdded && rootContainer != null) {
                baseProgressBar.visibility = View.GONE
            }
            if (baseErrorView != null) {
                baseErrorView!!.visibility = View.GONE
            }
            if (contentContainer != null) {
                contentContainer!!.visibility = View.VISIBLE
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = getActivity()
        // The host is taken from getActivity rather than the context argument and is kept only
        // when it implements the callback interface.
        if (activity is ContentHost.ContentCallbacks) {
            callbacks = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is cleared so no callbacks reach an activity after detach.
        callbacks = null
    }

    final override fun onContentShown() {
        callbacks?.onContentShown()
    }

    final override fun onDialogOpened(dialog: Dialog) {
        callbacks?.onDialogOpened(dialog)
    }

    final override fun onContentHidden() {
        callbacks?.onContentHidden()
    }

    companion object {

        @JvmStatic
        fun startNewSession(fragment: AsyncContentLoaderFragment<*>) {
            // Starts a new presenter session on the given fragment.
            fragment.presenter.newSession()
        }
    }

    /**
     * Created once per fragment instance with a reference to it, and reused each time the retry
     * button is shown.
     */
    private val retryListener: View.OnClickListener = FragmentClickListener(this)
}
