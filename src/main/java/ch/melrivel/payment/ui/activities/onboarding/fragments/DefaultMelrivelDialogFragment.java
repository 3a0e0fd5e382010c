/*
 * Base dialog whose annotated layout holds a title image, title, body text and cancel and continue
 * buttons. A subclass may call setLayout before the view is created to inflate extra content into
 * the dialogContent container. After the view exists, onViewCreated restyles the small variant,
 * calls the subclass's initializeViews and then setListeners, and sets finishedInflating. Continue
 * and cancel outcomes reach one optional OnContinueListener through dismissAsContinue,
 * dismissAsCancel or a system cancel, and that listener is dropped on detach.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;
import ch.melrivel.payment.ui.fragments.BaseDaggerDialogFragment;

import o.ContinueClickListener;
import o.Logger;
import o.ContentLayout;

@ContentLayout(R.layout.fragment_dialog_base)
public abstract class DefaultMelrivelDialogFragment extends BaseDaggerDialogFragment {

    @BindView(R.id.fragmentDialogBaseLayout)
    public RelativeLayout baseLayout;
    @BindView(R.id.titleImage)
    public ImageView titleImage;
    @BindView(R.id.holder_title)
    public TextView title;
    @BindView(R.id.holder_body_text)
    public TextView bodyText;
    @BindView(R.id.buttonsHolder) public LinearLayout buttons;
    @BindView(R.id.cancelButton)
    public Button cancelButton;
    @BindView(R.id.continueButton)
    public Button continueButton;

    /**
     * Set only at the very end of onViewCreated, after initializeViews and setListeners, so it
     * stays false while the views are still being prepared.
     */
    public boolean finishedInflating = false;

    /**
     * -1 means no extra content. Any value of 0 or more is inflated into dialogContent by
     * onCreateView.
     */
    private int contentLayoutRes = -1;

    /**
     * Only has an effect if called before onCreateView, since the layout id is read there.
     */
    public void setLayout(int layoutRes) {
        this.contentLayoutRes = layoutRes;
    }

    private OnContinueListener continueListener;

    public void setOnContinueListener(OnContinueListener listener) {
        this.continueListener = listener;
    }

    /**
     * Both notify methods do nothing when no listener is set, including after onDetach has cleared
     * it.
     */
    protected void notifyContinue() {
        if (continueListener != null) {
            continueListener.onContinue();
        }
    }

    protected void notifyCancel() {
        if (continueListener != null) {
            continueListener.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation is also skipped if the superclass returned no view. The inner layout is
        // inflated with attachToRoot false and then added to dialogContent explicitly.
        if (contentLayoutRes >= 0 && view != null) {
            RelativeLayout content = view.findViewById(R.id.dialogContent);
            content.addView(inflater.inflate(contentLayoutRes, container, false));
        }
        // FILL_HORIZONTAL makes the window span the available width. This path reads getDialog(),
        // so it assumes the fragment is shown as a dialog.
        if (isBigDialog()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getAttributes().gravity = Gravity.FILL_HORIZONTAL;
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only small dialogs get the rounded white background and a different body text colour;
        // big ones keep the layout's own styling.
        if (!isBigDialog()) {
            baseLayout.setBackgroundResource(R.drawable.dialog_background_white_small_corners);
            getResources();
            bodyText.setTextColor(-14277082);
        }

        // The order is fixed: subclass view setup, then listeners, then the finishedInflating
        // flag.
        initializeViews();
        setListeners();
        finishedInflating = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog's content is set, which is why this
        // is done right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // Keeps the soft keyboard hidden when the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A system cancel, such as back or a touch outside, reaches the listener's onCancel just
        // like the cancel button does.
        super.onCancel(dialog);
        notifyCancel();
    }

    protected boolean isBigDialog() {
        return false;
    }

    public void setListeners() {
        // o.CancelClickListener names two other classes in the tree; the cancel button closes as cancel.
        cancelButton.setOnClickListener(v -> dismissAsCancel());
        // Continue is handled by a listener object built around this dialog.
        continueButton.setOnClickListener(new ContinueClickListener(this));
    }

    /**
     * Called from onViewCreated after the base styling and before setListeners, so all bound views
     * are available.
     */
    protected abstract void initializeViews();

    /**
     * The listener is notified before dismissing, so it hears the outcome even if dismiss fails.
     * An IllegalStateException from dismiss, which Android throws for example after the host has
     * saved its state, is logged rather than propagated.
     */
    public final void dismissAsCancel() {
        notifyCancel();
        try {
            dismiss();
        } catch (IllegalStateException ise) {
            Logger.error("Attempt to dismiss dialog in illegal state", ise);
        }
    }

    /**
     * Same order as dismissAsCancel: notify first, then dismiss, logging an IllegalStateException
     * instead of rethrowing it.
     */
    public final void dismissAsContinue() {
        notifyContinue();
        try {
            dismiss();
        } catch (IllegalStateException ise) {
            Logger.error("Attempt to dismiss dialog in illegal state", ise);
        }
    }

    protected void disableContinueButton() {
        continueButton.setEnabled(false);
    }

    protected void enableContinueButton() {
        continueButton.setEnabled(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks into a host that is going away.
        // setOnContinueListener must be called again if the fragment is attached later.
        this.setOnContinueListener(null);
    }
}
