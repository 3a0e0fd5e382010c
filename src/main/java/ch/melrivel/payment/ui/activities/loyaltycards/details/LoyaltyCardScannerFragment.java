/*
 * A dialog fragment that runs a barcode scanner full screen and reports the first readable code to
 * its parent LoyaltyCardActivateFragment. onCreateView builds a new BarcodeCaptureHolder, enables
 * four symbologies, registers this fragment as the listener and returns a DataCaptureView over the
 * holder's context. The camera follows the fragment's lifecycle: it is switched on in onResume and
 * off in onPause, and the listener is removed in onDestroyView. A usable scan goes to the parent's
 * presenter, and then the dialog closes itself.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession;
import com.belritra.datacapture.barcode.data.Barcode;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.ui.DataCaptureView;

import java.util.Arrays;

import o.BarcodeCaptureHolder;

/**
 * Full-screen camera over the loyalty-card activate screen: the first card number read is handed
 * to the activate screen's presenter and the scanner closes.
 */
public class LoyaltyCardScannerFragment extends DialogFragment implements BarcodeCaptureListener {

    public static final String TAG = LoyaltyCardScannerFragment.class.getName();

    private static final String LOYALTY_KEY = Loyalty.class.getName();

    private BarcodeCaptureHolder capture;

    public static LoyaltyCardScannerFragment newInstance(Loyalty loyalty) {
        LoyaltyCardScannerFragment fragment = new LoyaltyCardScannerFragment();
        Bundle args = new Bundle();
        args.putSerializable(LOYALTY_KEY, loyalty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A black full-screen theme without a title lets the camera view cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation gets its own holder, so a recreated view never reuses the previous
        // capture setup.
        capture = new BarcodeCaptureHolder();
        // Only these four formats are decoded: Code 128, UPC-E, EAN-13/UPC-A and EAN-8.
        capture.enableSymbologies(Arrays.asList(Symbology.CODE128, Symbology.UPCE, Symbology.EAN13_UPCA, Symbology.EAN8));
        capture.barcodeCapture.addListener(this);
        return DataCaptureView.newInstance(requireContext(), capture.dataCaptureContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A holder without a camera is skipped here and in onPause, so no state switch is
        // attempted.
        if (capture.camera != null) {
            capture.camera.switchToDesiredState(FrameSourceState.ON, null);
        }
    }

    @Override
    public void onPause() {
        if (capture.camera != null) {
            capture.camera.switchToDesiredState(FrameSourceState.OFF, null);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops scans from reaching this fragment once its view is gone.
        capture.barcodeCapture.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession session, FrameData frameData) {
        // A callback with no newly recognized codes is ignored.
        if (session.getNewlyRecognizedBarcodes().isEmpty()) {
            return;
        }
        // When one frame yields several codes, only the first is used.
        Barcode barcode = session.getNewlyRecognizedBarcodes().get(0);
        // Null data, or a parent that is not the activate screen, leaves the scanner open and
        // waiting for another scan.
        if (barcode.getData() == null || !(getParentFragment() instanceof LoyaltyCardActivateFragment)) {
            return;
        }
        ((LoyaltyCardActivateFragment) getParentFragment()).presenter.onCardScanned(barcode.getData());
        // Allowing state loss lets the dialog close even if the scan arrives after the fragment's
        // state was saved.
        dismissAllowingStateLoss();
    }
}
