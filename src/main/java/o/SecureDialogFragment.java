/*
 * Base dialog fragment. On attach it registers with a BaseActivity host's security dialog helper,
 * and on dismiss and cancel it notifies an optional listener. It binds views with ButterKnife when
 * the view is created and unbinds when the view is destroyed. A window animation style can be set
 * at any time and is applied once the dialog window exists.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.fragments.BaseDaggerDialogFragment;

public abstract class SecureDialogFragment extends BaseDaggerDialogFragment implements getMediaMetadata {
    private Unbinder unbinder;
    /**
     * Last requested animation style, kept so it can be applied after the dialog window is
     * created.
     */
    private int windowAnimations;
    /**
     * Told about dismissal and cancellation; cleared on detach.
     */
    public DialogResultListener navigationListener;
    public LocalOnBackPressedDispatcherOwner$LocalOnBackPressedDispatcherOwner$1 dialogDelegate;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (navigationListener != null) {
            navigationListener.onDismissed();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (navigationListener != null) {
            navigationListener.onCancelled();
        }
    }

    public final void setDialogDelegate(LocalOnBackPressedDispatcherOwner$LocalOnBackPressedDispatcherOwner$1 dialogDelegate) {
        this.dialogDelegate = dialogDelegate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        registerWithActivity(activity);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerWithActivity(context);
    }

    @Override
    public void onDetach() {
        // Both references are dropped before detaching, so later dismiss or cancel events notify
        // nobody.
        navigationListener = null;
        dialogDelegate = null;
        super.onDetach();
    }

    public void registerWithActivity(Context context) {
        // Only BaseActivity hosts register; any other context is ignored.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getSecurityDialogHelper()
                    .register(this);
        }
    }

    public final void applyWindowAnimations(int windowAnimationsId) {
        windowAnimations = windowAnimationsId;
        // Until the dialog and its window exist, the id is only stored; onViewCreated applies it
        // again.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(windowAnimations);
        }
    }

    /**
     * Returns false by default; subclasses can override it.
     */
    public boolean allowsBackPress() {
        return false;
    }

    public void newSession() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the super call so the view is available; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Applies any animation style that was requested before the view existed.
        applyWindowAnimations(windowAnimations);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if the view was never created, in which case unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
