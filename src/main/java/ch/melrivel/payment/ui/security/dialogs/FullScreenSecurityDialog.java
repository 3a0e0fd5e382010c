/*
 * Base class for full-screen, non-cancelable security dialogs that share their injected
 * collaborators with subclasses. When the hosting context implements DialogEventListener it is
 * kept as dialogListener, and it hears every resetState. The dialog sends back presses to
 * onCancelRequested, reports touches made while another window covers it to the BaseActivity
 * presenter, and wires an optional cancel button. The two dismiss methods reset state, dismiss,
 * then call a method on pinManager by reflection through a class that ClassResolver returns.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

import o.SecurityDialogClickListener;
import common.ClassResolver;
import common.ConnectivityHelper;
import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.LockManager;
import common.SecurityDialogBase;
import common.SecurityDialogHost;
import common.TokenService;

public abstract class FullScreenSecurityDialog extends SecurityDialogBase {

	@Inject public ConnectivityHelper connectivityHelper;
	@Inject public LockManager lockManager;
	@Inject public EncryptedPreferencesManager encryptedPreferencesManager;
	@Inject public Lazy<DialogHelper> dialogHelperLazy;
	/**
	 * pinManager is typed as Object, so its methods are reached only through reflection in this
	 * class and its subclasses.
	 */
	@Inject public Object pinManager;
	@Inject public TokenService tokenService;

	/**
	 * Holds the requested state, so a call to setCancelButtonEnabled made before the view exists
	 * still takes effect in onViewCreated.
	 */
	private boolean cancelEnabled = true;
	private ImageButton cancelButton;
	/**
	 * Set only while attached to a context that implements the listener, and cleared in onDetach;
	 * every use checks it for null.
	 */
	public SecurityDialogHost.DialogEventListener dialogListener;

	private View.OnClickListener cancelClickListener = new SecurityDialogClickListener(this);

	public final void dismissAndInvokePin() {
		try {
			// The reset and the dismiss come before the reflective call, so both are done even if
			// that call throws.
			resetState();
			dismiss();
			Object manager = pinManager;
			// The PIN manager method is resolved and invoked reflectively
			try {
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				float floatValue = TypedValue.complexToFloat(0);
				long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				((Class) ClassResolver.resolve((char) (fraction > 0.0F ? 1
						: fraction == 0.0F ? 0 : -1),
						12 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1),
						(keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 4032))
						.getMethod("extraCallbackWithResult", null).invoke(manager, null);
			} catch (Throwable e) {
				// Exceptions thrown inside the invoked method arrive wrapped, and their cause is
				// rethrown so callers see the real exception; a throwable with no cause is
				// rethrown unchanged.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			// sneakyThrow lets checked exceptions leave a method with no throws clause, keeping
			// their original type.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same sequence as dismissAndInvokePin (reset, dismiss, reflective no-argument call on
	 * pinManager), with different resolver arguments.
	 */
	public final void dismissAndInvokeCancel() {
		try {
			resetState();
			dismiss();
			Object manager = pinManager;
			// The PIN manager method is resolved and invoked reflectively
			try {
				((Class) ClassResolver.resolve((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
						12 - (ViewConfiguration.getTouchSlop() >> 8),
						4033 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
						.getMethod("extraCallbackWithResult", null).invoke(manager, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onContextAttached(Context context) {
		super.onContextAttached(context);
		// Hosts that don't implement the listener leave dialogListener null, and the callbacks are
		// skipped.
		if (context instanceof SecurityDialogHost.DialogEventListener) {
			dialogListener = (SecurityDialogHost.DialogEventListener) context;
		}
	}

	@Override
	public void onDetach() {
		// Cleared before super.onDetach, so no reset callback reaches a host the dialog has left.
		dialogListener = null;
		super.onDetach();
	}

	@Override
	public void resetState() {
		super.resetState();
		if (dialogListener != null) {
			// The listener is told after the base reset has run.
			dialogListener.onDialogReset();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The theme comes from the setStyle call in onCreate, which runs before this method.
		Dialog dialog = new Dialog(getActivity(), getTheme()) {

			@Override
			public final void onBackPressed() {
				// Back never dismisses here; it only calls onCancelRequested, which does nothing
				// unless a subclass overrides it.
				onCancelRequested();
			}

			@Override
			public final boolean dispatchTouchEvent(MotionEvent event) {
				// The flag is set when another window covers this one at the moment of the touch.
				// The presenter is told, but the event is still dispatched as usual.
				boolean filtered = (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0;
				FragmentActivity activity = getActivity();
				if (filtered && activity instanceof BaseActivity) {
					((BaseActivity) activity).basePresenter.onObscuredTouch();
				}
				return super.dispatchTouchEvent(event);
			}

		};
		// Window settings apply only when a window exists. requestFeature must come before any
		// content is set, which holds because the dialog is still empty here.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
					| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// A background of colour 0 is fully transparent, so the layout's own background fills
			// the screen.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		}
		// Not cancelable, so outside touches don't close it; it closes through the dismiss methods
		// or what a subclass does in onCancelRequested.
		setCancelable(false);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomFullScreenDialog);
	}

	public void onCancelRequested() {
		// override in your subclass
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cancel button is optional; layouts without this id have no cancel control, and the
		// later calls skip it.
		cancelButton = view.findViewById(R.id.cancelButton);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(cancelClickListener);
		}
		// Applies a state that may have been requested before the view existed.
		setCancelButtonEnabled(cancelEnabled);
	}

	public final void setCancelButtonEnabled(boolean enabled) {
		cancelEnabled = enabled;
		if (cancelButton != null) {
			cancelButton.setEnabled(enabled);
			// INVISIBLE keeps the button's space, so the rest of the layout doesn't shift when it
			// is hidden.
			cancelButton.setVisibility(cancelEnabled ? View.VISIBLE : View.INVISIBLE);

		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable passes through unchanged; the return
		// type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
