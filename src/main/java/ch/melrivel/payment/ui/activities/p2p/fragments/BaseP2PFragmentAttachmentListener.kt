package ch.melrivel.payment.ui.activities.p2p.fragments

import android.view.View
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView

internal class BaseP2PFragmentAttachmentListener(private val fragment: BaseP2PFragment<*>) : P2PAttachmentView.AttachmentLoadedListener {

    /**
     * Hides the add-media buttons and shows the attachment preview once an attachment was loaded.
     */
    override fun onAttachmentLoaded() {
        // Hides the add-media buttons and shows the attachment preview; this is the reverse of
        // resetAttachment and the remove button.
        fragment.addMediaContainer.visibility = View.GONE
        fragment.addImageLayout.visibility = View.VISIBLE
    }
}
