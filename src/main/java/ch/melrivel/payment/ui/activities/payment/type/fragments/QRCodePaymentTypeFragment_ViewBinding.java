/*
 * Binds four views of the QR code fragment onto its fields: the preview container, the bordered
 * overlay image, the camera progress bar and the text view. unbind nulls them, so the fragment
 * drops its view references. No listeners are set, so unbind has nothing else to detach.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.QRBorderedImageView;

public final class QRCodePaymentTypeFragment_ViewBinding implements Unbinder {
  private QRCodePaymentTypeFragment target;

  public QRCodePaymentTypeFragment_ViewBinding(QRCodePaymentTypeFragment target, View source) {
    this.target = target;

    // Declared as ViewGroup, so any container type works for the preview, but a view that is not a
    // ViewGroup fails the lookup with an exception.
    target.qrCodePreviewLayout = Utils.findRequiredViewAsType(source, R.id.qrCodePreviewLayout, "field 'qrCodePreviewLayout'", ViewGroup.class);
    target.qrCodeScanOverlayImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeScanOverlayImageView, "field 'qrCodeScanOverlayImageView'", QRBorderedImageView.class);
    target.qrCodeCameraProgressBar = Utils.findRequiredViewAsType(source, R.id.qrCodeCameraProgressBar, "field 'qrCodeCameraProgressBar'", ProgressBar.class);
    target.qrCodeTextView = Utils.findRequiredViewAsType(source, R.id.qrCodeTextView, "field 'qrCodeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodePaymentTypeFragment target = this.target;
    // The field is copied into a local before it is nulled, so the clearing below can proceed
    // while a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodePreviewLayout = null;
    target.qrCodeScanOverlayImageView = null;
    target.qrCodeCameraProgressBar = null;
    target.qrCodeTextView = null;
  }
}
