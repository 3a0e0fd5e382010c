/*
 * Shows the updated terms-and-conditions screen as a full-screen security dialog and passes the
 * user's choice to a TacContract.TacPresenter. The presenter is attached once the view is created
 * and detached before it is destroyed. The accept button only forwards to the presenter. Back
 * press stays blocked until setAccepted flips the local flag.
 */
package ch.melrivel.payment.ui.security.dialogs.tac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog

import javax.inject.Inject

import o.TacContract

class TacUpdateDialog : FullScreenSecurityDialog(), TacContract.TacView {

    @BindView(R.id.inapp_alert_melrivel_url)
    lateinit var linkTextView: TextView

    /**
     * Reading this before view binding fails, because accessing an unset lateinit property throws.
     */
    override val termsLinkView: TextView? get() = linkTextView

    @Inject
    lateinit var presenter: TacContract.TacPresenter

    override val termsPath: String
        get() = "/dialog/updateTermsAndConditions"

    override fun setAccepted() {
        accepted = true
    }

    /**
     * Returns false until setAccepted has run, so back press cannot leave the dialog before the
     * terms are accepted.
     */
    override fun allowsBackPress(): Boolean {
        return accepted
    }

    @OnClick(R.id.inapp_alert_melrivel_negative_btn)
    fun onAcceptTacClick() {
        presenter.onAccept()
    }

    private var accepted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with detach in onDestroyView, so the presenter holds this view only while it
        // exists.
        presenter.attach(this)
    }

    override fun canDismiss(): Boolean {
        return true
    }

    override fun dismissDialog() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling into a view that is being torn
        // down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_tac_updated, container, false)
    }

    // Forwarded to the host listener, if one is attached.
    override fun onDialogShown() {
        securityDialogListener?.onSecurityDialogShown()
    }

    override fun onDialogHidden() {
        securityDialogListener?.onSecurityDialogHidden()
    }
}
