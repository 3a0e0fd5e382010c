/*
 * Base for screens whose content a presenter loads: it inflates a shared root with loading, error
 * and content slots, then shows one slot at a time as the presenter calls back. onCreateView
 * attaches the presenter, and onViewCreated registers this fragment with it. onResume and onPause
 * are forwarded to the presenter, and onDestroyView unbinds the views and detaches the presenter.
 * The error view and the child's own layout come from view stubs, inflated when first needed and
 * hidden with transitions off; the final visibility switch is posted afterwards. Primary,
 * secondary and dialog-dismiss actions go to the host activity when it implements
 * ContentLoaderListener.
 */
package ch.melrivel.payment.ui.activities.base.contentloading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;

import com.airbnb.lottie.LottieAnimationView;

import dagger.Lazy;
import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import core.ContentActions.ContentLoaderListener;
import core.ContentLoaderContract.ContentLoaderCallback;
import core.ContentLoaderContract.ContentLoaderPresenter;
import common.ScreenLookup;
import core.DialogHelper;
import core.FastFadeTransition;
import common.LayoutProvider;
import core.ResourceProvider;
import core.RetryClickListener;
import core.ToolbarHost;
import common.ToolbarTitleProvider;

public abstract class BaseContentLoaderFragment extends DaggerFragment implements ContentLoaderCallback, ContentLoaderListener, ToolbarHost {

    /**
     * Resolves the strings used by the error screens and the no-internet dialogs.
     */
    @Inject
    public ResourceProvider contextWrapper;

    /**
     * Set in onAttach only when the activity implements ContentLoaderListener, and cleared in
     * onDetach; while null, forwarded actions are dropped.
     */
    private ContentLoaderListener contentLoaderListener;

    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;

    @Inject
    public FastFadeTransition fastFadeTransition;


    /*
     * Error related fields
     */
    private RelativeLayout errorLayout;

    /*
     * This is the default root of the child fragments
     */
    private RelativeLayout contentLayout;

    /*
     * Base target layout
     */
    public View baseLayout;
    /**
     * Looked up in onViewCreated from the root layout; stays null if no root exists.
     */
    @Nullable
    private View progressBar;
    /**
     * Non-null only after inflateBaseLayout has bound the child's views; released and nulled in
     * onDestroyView.
     */
    @Nullable
    protected Unbinder unbinder;

    /**
     * Created once and attached to the retry button each time an error is shown.
     */
    private View.OnClickListener retryClickListener;

    /**
     * Called from onCreateView onwards, so it must already return a presenter when the view is
     * created.
     */
    protected abstract ContentLoaderPresenter getPresenter();

    /**
     * Runs after the child's layout is inflated and its views bound, but before that layout is
     * made visible; skipped when no LayoutProvider is found.
     */
    protected abstract void onBaseLayoutInflated();

    public BaseContentLoaderFragment() {
        this.retryClickListener = new RetryClickListener(this);
    }

    public void loadContent() {
        // The presenter reports the outcome through the state methods below, such as
        // inflateBaseLayout or showOffline.
        getPresenter().load();
    }

    /** Loads the content again; by default as on the first load. */
    public void reloadContent() {
        loadContent();
    }

    /** Whether the screen's content can be loaded again; off by default. */
    public boolean isReloadable() {
        return false;
    }

    /** The tag the screen is logged and tracked under; by default its class name. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the base layout for all children fragments. It provides standard layouts for loading and error states.
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_base_content_loader, container, false);
        // The transition fades visibility changes among the root's children; showError and
        // inflateBaseLayout switch it off briefly.
        contentLayout.setLayoutTransition(fastFadeTransition);


        // The presenter receives the view's lifecycle owner, which ends at onDestroyView rather
        // than with the fragment.
        getPresenter().attachView(getViewLifecycleOwner());
        // Return the base layout. It contains all the base states.
        return contentLayout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = contentLayout != null ? contentLayout.findViewById(R.id.baseProgressBar) : null;

        // Registering only once the view exists means that state callbacks find contentLayout set.
        getPresenter().register(this);
    }


    @Override
    public void onDestroyView() {
        // Only bindings made by inflateBaseLayout are unbound; nulling the field keeps a later
        // call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        getPresenter().detachView();
        // With these references cleared, the error methods and inflateBaseLayout return without
        // doing anything until the next onCreateView.
        contentLayout = null;
        baseLayout = null;
        errorLayout = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onPause() {
        // Pausing the presenter before super mirrors onResume, where the presenter resumes after
        // super.
        getPresenter().pause();
        super.onPause();
    }

    @Override
    public int getToolBarTitle() {
        ToolbarTitleProvider provider = ScreenLookup.findToolbarTitleProvider(this);
        // Returns 0 when ScreenLookup finds no title provider for this fragment.
        return provider == null ? 0 : provider.getTitleResId();
    }

    @Nullable
    @Override
    public String getStringToolBarTitle() {
        // Both 0 and -1 mean no title, so for example a provider id of 0 yields null instead of a
        // resource lookup.
        return (getToolBarTitle() != -1 && getToolBarTitle() != 0) ? getString(getToolBarTitle()) : null;
    }

    /*
     * Methods related loading state methods
     *
     * Those methods should execute the required operation and set one of:
     * - no body item visible
     * - error layout visible
     * - children view visible
     */
    @Override
    public final void showTimeoutError() {
        // Without the root there is no error stub to inflate, so the call is ignored.
        if (contentLayout != null)
            showError(contextWrapper.getString(R.string.animation_content_loader_failure), R.string.pkapp_commonLoaderTimeout_text_RetryLoading, R.string.pkapp_home_button_spotlightTimeout);
    }

    @Override
    public final void showContent() {
        if (baseLayout != null)
            baseLayout.setVisibility(View.GONE);
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the loading indicator and leaves the rest of the screen as it is. */
    public final void hideLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showOffline() {
        if (contentLayout != null)
            showError(contextWrapper.getString(R.string.animation_content_loader_offline), R.string.pkapp_commonOverlayOffline_text_noInternet, R.string.pkapp_commonLoaderTimeout_alertButton_retry);
    }

    @Override
    public final void showCertificateError() {
        if (contentLayout != null)
            showError(contextWrapper.getString(R.string.animation_content_loader_offline), R.string.pkapp_twintlibrary_network_error_wrongCertificates, R.string.pkapp_commonLoaderTimeout_alertButton_retry);
    }

    @Override
    public final void showUnexpectedError() {
        if (contentLayout != null)
            showError(contextWrapper.getString(R.string.animation_content_loader_offline), R.string.pkapp_twintlibrary_network_error_unexpectedResponse, R.string.pkapp_commonLoaderTimeout_alertButton_retry);
    }

    @Override
    public final void showFunctionalityUnavailable() {
        // With no animation and a button id of 0, the error view keeps its current animation and
        // the retry button is hidden.
        if (contentLayout != null)
            showError(null, R.string.pkapp_demomode_text_functionalityNotAvailable, 0);
    }

    public final void showNoInternetDialog() {
        // Both no-internet methods show the same dialog, with the ok text and no listener.
        dialogHelperLazy.get().showDialog(getContext(), contextWrapper.getString(R.string.pkapp_commonOverlayOffline_title_noInternet), contextWrapper.getString(R.string.pkapp_commonOverlayOffline_text_noInternet), contextWrapper.getString(R.string.pkapp_commonOverlayOfflinePullToRefresh_button_ok), null);
    }

    public final void showNoInternetDialogAgain() {
        dialogHelperLazy.get().showDialog(getContext(), contextWrapper.getString(R.string.pkapp_commonOverlayOffline_title_noInternet), contextWrapper.getString(R.string.pkapp_commonOverlayOffline_text_noInternet), contextWrapper.getString(R.string.pkapp_commonOverlayOfflinePullToRefresh_button_ok), null);
    }

    private void showError(String animation, int errorMsg, int buttonText) {
        // The error view is inflated on the first error only; later errors reuse it and just
        // update the animation, texts and button.
        if (errorLayout == null) {
            final ViewStub errorViewStub;

            errorViewStub = (ViewStub) (contentLayout != null ? contentLayout.findViewById(R.id.baseErrorViewStub) : null);
            errorViewStub.setInflatedId(R.id.baseErrorView);
            this.errorLayout = (RelativeLayout) errorViewStub.inflate();

            // Transitions are off while the new error view is hidden, so it starts out hidden
            // without a fade; the transition is then restored.
            contentLayout.setLayoutTransition(null);
            if (errorLayout != null) errorLayout.setVisibility(View.GONE);
            contentLayout.setLayoutTransition(fastFadeTransition);

        }
        if (animation != null)
            ((LottieAnimationView) (errorLayout != null ? errorLayout.findViewById(R.id.iv_icon) : null)).setAnimation(animation);
        ((TextView) (errorLayout != null ? errorLayout.findViewById(R.id.tv_error_message) : null)).setText(errorMsg);
        // A button text id of 0 means no retry button is shown.
        if (buttonText != 0) {
            ((Button) (errorLayout != null ? errorLayout.findViewById(R.id.btn_retry) : null)).setText(buttonText);
            ((Button) (errorLayout != null ? errorLayout.findViewById(R.id.btn_retry) : null)).setVisibility(View.VISIBLE);
        } else {
            ((Button) (errorLayout != null ? errorLayout.findViewById(R.id.btn_retry) : null)).setVisibility(View.GONE);

        }

        (errorLayout != null ? errorLayout.findViewById(R.id.btn_retry) : null).setOnClickListener(retryClickListener);


        // The switch to the error state is posted, so it runs after the current main-thread work
        // and fades through the restored transition.
        errorLayout.post(() -> {


            if (baseLayout != null)
                baseLayout.setVisibility(View.GONE);
            if (contentLayout != null)
                progressBar.setVisibility(View.GONE);
            if (errorLayout != null)
                errorLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public final void inflateBaseLayout() {
        // Nothing to inflate into once the root layout is gone.
        if (contentLayout == null) {
            // Returning here keeps a late presenter callback from touching a destroyed view.
            return;
        }

        ViewStub baseViewStub = (ViewStub) (contentLayout != null ? contentLayout.findViewById(R.id.baseLayoutViewStub) : null);

        // Find if child wants to inflate content.
        LayoutProvider layoutProvider = ScreenLookup.findLayoutProvider(this);

        // Only inflate when the child provides a layout.
        if (layoutProvider != null && baseViewStub != null) {
            // After inflation the stub is no longer in the hierarchy, so a later call finds no
            // stub and only repeats the visibility switch.
            baseViewStub.setLayoutResource(layoutProvider.getLayoutResId());
            this.baseLayout = baseViewStub.inflate();

            // Bind the child content views
            unbinder = ButterKnife.bind(this, contentLayout);
            // Views bound from the whole root are usable in the subclass from this point on.
            onBaseLayoutInflated();
        }


        // As in showError, the child's layout is hidden without a fade before the posted switch
        // shows it.
        contentLayout.setLayoutTransition(null);
        if (baseLayout != null)
            baseLayout.setVisibility(View.GONE);
        contentLayout.setLayoutTransition(fastFadeTransition);
        // The posted switch hides the progress and error views and shows the content, fading
        // through the restored transition.
        if (baseLayout != null)
            baseLayout.post(() -> {

                if (contentLayout != null)
                    progressBar.setVisibility(View.GONE);
                if (errorLayout != null)
                    errorLayout.setVisibility(View.GONE);
                if (baseLayout != null)
                    baseLayout.setVisibility(View.VISIBLE);

            });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();

        if (activity instanceof OnContinueListener) {
            getActivity();
        }
        // Only an activity that implements the listener receives the forwarded actions.
        if (activity instanceof ContentLoaderListener)
            this.contentLoaderListener = (ContentLoaderListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no actions reach the activity after detach.
        this.contentLoaderListener = null;
    }

    @Override
    public void onPrimaryAction() {
        // Forwarded to the activity when it listens, otherwise ignored.
        if (contentLoaderListener != null)
            contentLoaderListener.onPrimaryAction();
    }

    @Override
    public final void onDialogDismissed(@Nullable Dialog dialog) {
        // Final, so subclasses cannot change how dismissals reach the activity.
        if (contentLoaderListener != null)
            contentLoaderListener.onDialogDismissed(dialog);
    }

    @Override
    public void onSecondaryAction() {
        // Forwarded like the primary action, and ignored when no listener is set.
        if (contentLoaderListener != null)
            contentLoaderListener.onSecondaryAction();
    }
}
