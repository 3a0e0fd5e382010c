/*
 * Base class for injected dialog fragments. Dagger fills fragmentOpenHelper during attach. The
 * view is inflated from a LayoutProvider found by ScreenLookup when one exists, and ButterKnife
 * binds the fields in onViewCreated and releases them in onDestroyView, so the calls run in the
 * order inflate, bind, unbind. show does nothing when the FragmentManager is already destroyed.
 */
package ch.melrivel.payment.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

import common.FragmentOpenHelper;
import common.LayoutProvider;
import common.ScreenLookup;

public abstract class BaseDaggerDialogFragment extends DaggerAppCompatDialogFragment {

	private Unbinder unbinder;

	@Inject public FragmentOpenHelper fragmentOpenHelper;

	@Override
	public void onAttach(Context context) {
		// The original exception is kept as the cause, so its stack trace is still there below the
		// added fragment name.
		try {
			super.onAttach(context);
		} catch (IllegalArgumentException e) {
			// Ensure we give feedback about which fragment caused the problem
			throw new IllegalArgumentException("Current Context: " + context + " caused on fragment: " + getClass().getName(), e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutProvider layoutProvider = ScreenLookup.findLayoutProvider(this);

		// Without a provider, the default DialogFragment view is used, which may be null; the
		// dialog then shows only its own window.
		if (layoutProvider == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		} else {

			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			return inflater.inflate(layoutProvider.getLayoutResId(), container, false);
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens here and not in onCreateView, so both inflation paths get bound; the
		// unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The unbinder is null when no view was ever created, because onViewCreated runs only for
		// a non-null view.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// On a destroyed manager the request is dropped silently, so no transaction is committed
		// to a host that is gone.
		if (!manager.isDestroyed()) {
			super.show(manager, tag);
		}
	}
}
