/*
 * Full-screen security dialog that reports itself as a lock dialog. Its retry button checks the
 * active network and either calls retryPin(false) or starts a new session on the inherited
 * security controller.
 */
package o;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

public class OfflineLockDialog extends FullScreenSecurityDialog {

    private View.OnClickListener retryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NetworkInfo networkInfo = OfflineLockDialog.this.connectivityHelper.getActiveNetworkInfo();
            // A null NetworkInfo, meaning no active network, counts as not connected, so the else
            // branch starts a new session.
            boolean isConnectedOrConnecting = networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting());
            if (isConnectedOrConnecting) {
                OfflineLockDialog.this.securityController.retryPin(false);
            } else {
                OfflineLockDialog.this.securityController.newSession();
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // The layout must contain a button with id retryPinOnline, or the setOnClickListener call
        // that follows fails on null.
        View view = inflater.inflate(R.layout.dialog_app_locked_offline, parent, false);
        Button btnPrimary = view.findViewById(R.id.retryPinOnline);
        btnPrimary.setOnClickListener(retryListener);
        return view;
    }

    @Override
    public final boolean isLockDialog() {
        return true;
    }

    @Override
    public final String getScreenName() {
        return "/dialog/offlineLock";
    }
}
