package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment;

/**
 * Forwards clicks on a view to the QR code payment fragment's presenter as a tap on the scan
 * overlay, as the fragment's overlay does.
 */
public final class QRCodeClickListener implements View.OnClickListener {
    private QRCodePaymentTypeFragment fragment;

    public QRCodeClickListener(final QRCodePaymentTypeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        this.fragment.presenter.onOverlayClicked();
    }
}
