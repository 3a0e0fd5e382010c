package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ch.melrivel.payment.ui.components.listeners.OnContinueListener;
import ch.melrivel.payment.ui.fragments.BaseFragment;

import helpers.LoadingHost;

/**
 * Base fragment that ties a step's lifecycle to its host activity. onAttach keeps the host as the
 * continue and loading listener when it implements those interfaces, and onDetach drops both.
 * Views are set up right after the view is created, and the listener hooks are active between
 * onStart and onStop.
 */
public abstract class NavigationalFragment extends BaseFragment {
    private OnContinueListener continueListener;
    private LoadingHost.LoadingListener loadingListener;

    public void setListeners() {
    }

    public void removeListeners() {
    }

    /**
     * Notify parent about continue!
     */
    public void notifyContinue() {
        // Does nothing when the host lacks OnContinueListener or the fragment is detached.
        if (continueListener != null) {
            continueListener.onContinue();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        setListeners();
    }

    @Override
    public void onStop() {
        // Listeners are removed before the superclass stops, mirroring onStart, which adds them
        // after super.onStart.
        removeListeners();
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnContinueListener) {
            continueListener = (OnContinueListener) context;
        }
        if (context instanceof LoadingHost.LoadingListener) {
            loadingListener = (LoadingHost.LoadingListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loadingListener = null;
        continueListener = null;
    }

    protected abstract void initializeViews();

    public void showLoadingDialog() {
        // Same null guard as notifyContinue, and hideLoadingDialog below follows it too.
        if (loadingListener != null) {
            loadingListener.showLoading();
        }
    }

    public void hideLoadingDialog() {
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
    }
}
