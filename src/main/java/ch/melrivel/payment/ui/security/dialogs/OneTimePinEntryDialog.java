/*
 * One-time PIN dialog built on FullScreenSecurityDialog. On each text change a watcher runs
 * pinValidator and enables OK unless the result is INVALID or LENGTH_INVALID. submitPin sends the
 * typed text and forgotPin sends no argument; each first calls dialogListener.onBeforeAction, then
 * calls onNavigationEvent on pinManager by reflection. Cancel is off, the forgot button is hidden
 * while lockManager reports locked, and resetState clears the input.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import common.ClassResolver;
import o.RetryClickListener;
import o.PinEntryClickListener;
import o.PinValidator;
import common.TextWatcherAdapter;
import o.PinValidationResult;

public class OneTimePinEntryDialog extends FullScreenSecurityDialog {

	@BindView(R.id.okButton) Button okButton;
	@BindView(R.id.forgotPinButton) Button forgotPinButton;
	@BindView(R.id.pinInput) public TextInputLayout pinInput;

	@Inject public PinValidator pinValidator;

	private View.OnClickListener okClickListener = new PinEntryClickListener(this);

	private View.OnClickListener forgotPinClickListener = new RetryClickListener(this);

	private TextWatcher pinTextWatcher = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable editable) {
			String pin = editable.toString();
			PinValidationResult result = pinValidator.validate(pin);

			// Every state other than these two enables OK, so the gate lists only the rejecting
			// states.
			okButton.setEnabled(result.state != PinValidationState.INVALID &&
					result.state != PinValidationState.LENGTH_INVALID);
		}
	};

	@Override
	public final boolean isOneTimePin() {
		return true;
	}

	public void submitPin() {
		try {
			if (dialogListener != null) {
				dialogListener.onBeforeAction();
			}
			Object manager = pinManager;
			// The text is read when the call happens; submitPin does no validation of its own.
			String pin = pinInput.getEditText().getText().toString();
			// The PIN manager method is resolved and invoked reflectively
			try {
				// The array holds the PIN as the single String argument to onNavigationEvent.
				Object[] args = {pin};
				char first = (char) View.MeasureSpec.getSize(0);
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				((Class) ClassResolver.resolve(first,
						13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
						4033 - ExpandableListView.getPackedPositionType(0L)))
						.getMethod("onNavigationEvent", String.class).invoke(manager, args);
			} catch (Throwable e) {
				// The invoked method's own exception is unwrapped as in the base class.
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

	/**
	 * Uses the no-argument onNavigationEvent, after the same listener notification as submitPin.
	 */
	public final void forgotPin() {
		try {
			if (dialogListener != null) {
				dialogListener.onBeforeAction();
			}
			Object manager = pinManager;
			// The PIN manager method is resolved and invoked reflectively
			try {
				((Class) ClassResolver.resolve((char) (-1
						- ExpandableListView.getPackedPositionChild(0L)), 12 - (android.os.Process.myTid() >> 22),
						4033 - TextUtils.indexOf("", ""))).getMethod("onNavigationEvent", null).invoke(manager, null);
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
	public final String getTrackingPath() {
		// Fixed path that identifies this dialog for tracking.
		return "/dialog/oneTimePinEntry";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is fixed here and not taken from a LayoutProvider.
		return inflater.inflate(R.layout.dialog_pin_entry, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The bound views are used right after super returns, so they must be bound by then.
		pinInput.setHint(getString(R.string.pkapp_onetime_passwort_eingeben_4));
		// OK starts disabled until the watcher sees an acceptable PIN.
		okButton.setEnabled(false);
		// A one-time PIN entry offers no cancel.
		setCancelButtonEnabled(false);
		pinInput.getEditText().addTextChangedListener(pinTextWatcher);
		okButton.setOnClickListener(okClickListener);
		// While locked, the forgot option is hidden and only PIN entry is left.
		forgotPinButton.setVisibility(lockManager.isLocked() ? View.GONE : View.VISIBLE);
		forgotPinButton.setOnClickListener(forgotPinClickListener);
		forgotPinButton.setText(getString(R.string.pkapp_onetime_passwort_eingeben_6));
		pinInput.getEditText().requestFocus();
	}

	@Override
	public void onDestroyView() {
		// The watcher is removed before the view is torn down, so no later text change touches
		// okButton.
		pinInput.getEditText().removeTextChangedListener(pinTextWatcher);
		super.onDestroyView();
	}

	@Override
	public final void resetState() {
		super.resetState();
		// pinInput is null when no view is bound. Clearing the text also runs the watcher, which
		// re-checks OK for the empty input.
		if (pinInput != null) {
			pinInput.getEditText().setText(null);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
