/*
 * Base class for injected screen fragments. onCreateView inflates the layout from a ScreenLookup
 * LayoutProvider, or uses the default view, keeps the root in layout, and binds ButterKnife fields
 * to it; onDestroyView releases them. Toolbar queries work the same way: the title resource comes
 * from a ToolbarTitleProvider found by ScreenLookup, 0 means no title, and showsBalance is false
 * unless a subclass overrides it.
 */
package ch.melrivel.payment.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import common.FragmentOpenHelper;
import common.LayoutProvider;
import common.ScreenLookup;
import common.ToolbarTitleProvider;
import common.ToolbarTitleSource;

public abstract class BaseFragment extends DaggerFragment implements ToolbarTitleSource {
	private Unbinder unbinder;

	@Inject
	public FragmentOpenHelper fragmentOpenHelper;

	/**
	 * This is the root from the last onCreateView, and it is null when neither path produced a
	 * view.
	 */
	public View layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutProvider layoutProvider = ScreenLookup.findLayoutProvider(this);

		if (layoutProvider == null) {
			layout = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			layout = inflater.inflate(layoutProvider.getLayoutResId(), container, false);
		}
		// The default path may return null, and binding needs a view, so a view-less fragment
		// skips binding and leaves unbinder null.
		if (layout != null) {
			unbinder = ButterKnife.bind(this, layout);
		}

		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/** Whether the toolbar shows the balance over this fragment. */
	public boolean showsBalance() {
		return false;
	}

	@Override
	public int getToolBarTitle() {
		ToolbarTitleProvider toolbarTitleProvider = ScreenLookup.findToolbarTitleProvider(this);
		// 0 stands for no title when no provider is found.
		return toolbarTitleProvider == null ? 0 : toolbarTitleProvider.getTitleResId();
	}

	@Override
	public String getStringToolBarTitle() {
		int stringToolBarTitleId = getToolBarTitle();
		// Only a positive id goes to getString, so a fragment without a title gets null instead of
		// a failed lookup of resource 0.
		if (stringToolBarTitleId > 0) {
			return getString(stringToolBarTitleId);
		} else {
			return null;
		}
	}
}
