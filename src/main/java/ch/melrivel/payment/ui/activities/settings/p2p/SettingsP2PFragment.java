/*
 * Shows the peer-to-peer settings screen as the view side of a P2PSettings presenter. The
 * presenter is attached once the base layout is inflated and is the view's counterpart for showing
 * state, settings, errors and the activation flow. Loaded settings are kept here. When
 * showActivationFragment runs, a P2PActivationFragment child is created with them and added, after
 * which showTokenDialog forwards to it.
 */
package ch.melrivel.payment.ui.activities.settings.p2p;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowAdditionalInfo;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

import javax.inject.Inject;

import o.SettingsP2PClickListener;
import common.BaseContract;
import o.ContentLayout;
import common.DialogHelper;
import common.FragmentTags;
import common.P2PSettings;

@ContentLayout(value = R.layout.fragment_settings_p2p)
public class SettingsP2PFragment extends BaseContentLoaderFragment implements P2PSettings.View {

	@BindView(R.id.p2pState)
	ListRowAdditionalInfo state;
	@BindView(R.id.alreadyOnText)
	TextView alreadyOnText;
	@BindView(R.id.activateButton)
	Button activateButton;
	@Inject
	public P2PSettings.Presenter presenter;
	@Inject
	public DialogHelper dialogHelper;

	private P2PActivationFragment activationFragment;
	private P2PSettingsResponse settings;

	@Override
	public final BaseContract.BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public final void onBaseLayoutInflated() {
		presenter.attach(this);
	}

	@Override
	public void onDetach() {
		DialogHelper dialogHelper = this.dialogHelper;
		// The current dialog is read and dismissed while holding the helper's monitor, before the
		// fragment detaches.
		synchronized (dialogHelper) {
			dialogHelper.dismissDialog(dialogHelper.currentDialog, null);
		}
		super.onDetach();
	}

	@Override
	public final void bindActivateButton() {
		activateButton.setOnClickListener(new SettingsP2PClickListener(this));
	}

	@Override
	public final void showStateNotActivated() {
		state.hideImage();
		state.setInfoText(getString(R.string.pkapp_p2pSettings_state));
	}

	@Override
	public final void showSettings(P2PSettingsResponse settings) {
		this.settings = settings;
		// Settings are passed on directly once the activation fragment exists; before that they are
		// kept and handed over when it is created.
		if (activationFragment != null) {
			activationFragment.settings = settings;
			// Both this path and showActivationFragment set activationRequired to true, so the
			// child's onContinue takes its requestActivation branch.
			activationFragment.activationRequired = true;
		}
	}

	@Override
	public final void showTokenDialog() {
		// Does nothing until showActivationFragment has created the child.
		if (activationFragment != null) {
			activationFragment.showTokenDialog();
		}
	}

	@Override
	public final void showActivationFragment() {
		// Without loaded settings no child is created, so a call before showSettings has no
		// effect.
		if (settings == null) return;

		if (activationFragment == null) {
			activationFragment = (P2PActivationFragment) Fragment.instantiate(getContext(), P2PActivationFragment.TAG);
			activationFragment.settings = settings;
			activationFragment.activationRequired = true;
		}

		// The isAdded check keeps the fragment from being added twice to the container. It is added
		// at once, so that its token dialog can be opened right after.
		if (!activationFragment.isAdded()) {
			getChildFragmentManager()
					.beginTransaction()
					.add(R.id.fragmentContainer, activationFragment, FragmentTags.P2P_ACTIVATION)
					.commitNow();
		}
	}

	@Override
	public final void showActivated() {
		alreadyOnText.setVisibility(View.VISIBLE);
		// GONE removes the button from the layout instead of leaving a blank space. The state text
		// is emptied and the activated icon is shown instead.
		activateButton.setVisibility(View.GONE);
		state.setInfoText("");

		Drawable drawable = contextWrapper.getDrawable(R.drawable.tw_settings_ico_language_activated);
		state.setImage(drawable);
	}

	@Override
	public final void loadSettings(P2PSettingsResponse settings) {
		// Only forwards to the presenter; the settings field is set in showSettings, not here.
		presenter.onSettingsLoaded(settings);
	}

	@Override
	public final void showError() {
		// The loading indicator is hidden before the error dialog appears.
		hideLoading();
		dialogHelper.show(getContext());
	}
}
