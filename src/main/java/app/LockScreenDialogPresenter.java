package app;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

import o.LockScreenContract;

/**
 * The lock screen's presenter: unlocking shows the security dialog the screen under the lock screen
 * asks for while the app is locked (the PIN entry, or the one-time PIN after an account lock), as its
 * security dialog helper does on resume. The lock screen need not be shown by that screen's handler:
 * the white-label one opens from the PIN dialogs.
 */
public class LockScreenDialogPresenter implements LockScreenContract.Presenter {
    private final Fragment view;

    public LockScreenDialogPresenter(Fragment view) {
        this.view = view;
    }

    @Override
    public void onPrimaryAction() {
        ((BaseActivity) view.requireActivity()).showSecurityDialog();
    }
}
