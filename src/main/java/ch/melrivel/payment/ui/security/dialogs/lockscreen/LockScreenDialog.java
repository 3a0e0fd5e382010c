package ch.melrivel.payment.ui.security.dialogs.lockscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog;

import o.LockScreenClickListener;
import o.LockScreenContract;

/**
 * The app's lock screen: unlocking asks its presenter for the dialog the security state needs (the
 * PIN).
 */
public class LockScreenDialog extends FullScreenSecurityDialog {

    public LockScreenContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_screen, parent, false);
        view.findViewById(R.id.unlockButton).setOnClickListener(new LockScreenClickListener(this));
        return view;
    }

    /** Unlock: the presenter shows the dialog the security state asks for. */
    public static void onLockScreenClicked(LockScreenDialog dialog) {
        dialog.presenter.onPrimaryAction();
    }

    @Override
    public final boolean isLockDialog() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "/dialog/lockScreen";
    }
}
