/*
 * Hosts the home screen as one Compose view, with its layout and toolbar title set by the class
 * annotations. onCreateView builds two consumers of the same injected view models. The first is a
 * coroutine that observes them and handles navigation and links while the view is started. The
 * second is the composable content, which renders them through a HomeStateTransition. The
 * presenter is attached once the view exists and then follows resume, pause and destroy. The
 * HomeContract callbacks show experiment notifications, refresh the state and send the user to
 * location registration when permission is missing.
 */
package ch.melrivel.payment.ui.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.scheme.sdk.model.Experiment;

import javax.inject.Inject;

import kotlin.jvm.functions.Function2;

import o.AnimatedStateViewModel;
import common.ActivityScreensNavController;
import o.Tracker;
import common.BaseIntentHelper;
import common.BnplSettingsViewModel;
import common.CommonErrorDialogHelper;
import common.EncryptedPreferencesManager;
import o.HomeComposeContent;
import common.HomeContract;
import o.HomeLinkHandler;
import common.HomeP2PCardButtonsViewModel;
import common.HomeStateTransition;
import common.LoyaltySubscriptionUpdateHelper;
import common.ObserveViewModelsCoroutine;
import common.PayButtonViewModel;
import common.PermissionHandler;
import o.ContentLayout;
import o.ToolbarTitleRes;
import common.ScreenTrackable;
import o.SettingKey;
import common.SpotlightViewModel;
import common.TransactionItemViewHolderFactory;
import common.MelrivelMoreFavoritesViewModel;

@ContentLayout(value = R.layout.fragment_home)
@ToolbarTitleRes(R.string.issuer_homeFragmentTitle)
public class HomeFragment extends BaseFragment implements ScreenTrackable, HomeContract.ExperimentListener {

    /**
     * Filled by HomeFragment_ViewBinding from the inflated layout and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.homeComposeView)
    ComposeView homeComposeView;

    @Inject
    public HomeContract.HomePresenter presenter;

    @Inject
    public PayButtonViewModel payButtonViewModel;

    @Inject
    public HomeP2PCardButtonsViewModel homeP2PCardButtonsViewModel;

    @Inject
    public SpotlightViewModel spotlightViewModel;

    @Inject
    public AnimatedStateViewModel homeTransactionViewModel;

    @Inject
    public MelrivelMoreFavoritesViewModel melrivelMoreFavoritesViewModel;

    @Inject
    public BnplSettingsViewModel bnplSettingsViewModel;

    @Inject
    public ActivityScreensNavController activityScreensNavController;

    @Inject
    public CommonErrorDialogHelper commonErrorDialogHelper;

    @Inject
    public TransactionItemViewHolderFactory transactionItemViewHolderFactory;

    @Inject
    public BaseIntentHelper baseIntentHelper;

    @Inject
    public EncryptedPreferencesManager encryptedPreferencesManager;

    @Inject
    public PermissionHandler permissionHandlerLocation;

    @Inject
    public LoyaltySubscriptionUpdateHelper loyaltySubscriptionUpdateHelper;

    /**
     * Created in onCreateView and shared by the composable content and onRefresh, so onRefresh
     * needs onCreateView to have run first.
     */
    private HomeStateTransition stateTransition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its injected fields and presenter across activity
        // configuration changes: onCreate and onDestroy are skipped on rotation, while
        // onCreateView runs again for each new view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // homeComposeView is used below, so it must already be bound when super.onCreateView
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Context context = getContext();
        // Without a context no observer is launched, but the compose content is still set up. The
        // coroutine runs in the view lifecycle's scope, so each new view gets its own observer,
        // and that observer is cancelled when its view is destroyed.
        if (context != null) {
            // Observe the view models while the view lifecycle is at least started
            LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((Function2) new ObserveViewModelsCoroutine(
                payButtonViewModel, homeP2PCardButtonsViewModel, homeTransactionViewModel,
                spotlightViewModel, melrivelMoreFavoritesViewModel,
                activityScreensNavController, getParentFragmentManager(), new HomeLinkHandler(this), context, null));
        }
        // Rebuilt for every view, so a retained fragment gets a fresh transition over the same
        // view model instances.
        stateTransition = new HomeStateTransition(homeTransactionViewModel, spotlightViewModel, melrivelMoreFavoritesViewModel, loyaltySubscriptionUpdateHelper);
        // Ties disposal of the composition to the view tree lifecycle, so the composition does not
        // outlive the fragment's view.
        homeComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The content receives the same view models as the observer coroutine, plus the view
        // lifecycle owner.
        homeComposeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-394428893,
            true, new HomeComposeContent(stateTransition, homeP2PCardButtonsViewModel, payButtonViewModel, homeTransactionViewModel, transactionItemViewHolderFactory, spotlightViewModel, melrivelMoreFavoritesViewModel, getViewLifecycleOwner(), commonErrorDialogHelper)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching after the view exists means any presenter call back into this fragment finds a
        // built view.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused and destroyed before the superclass teardown, the reverse of the
        // resume order.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onExperimentResult(Experiment experiment) {
        FragmentActivity activity = getActivity();
        // Results that arrive while detached, or inside an activity that is not a
        // NotificationBaseActivity, are dropped.
        if (isAdded() && activity instanceof NotificationBaseActivity) {
            NotificationBaseActivity baseActivity = (NotificationBaseActivity) activity;

            // A null experiment, or an activity without custom configuration, shows nothing.
            // Otherwise the experiment name and group description are passed with a null third
            // argument.
            if (experiment != null && baseActivity.hasCustomConfiguration()) {
                baseActivity.showInAppNotification(experiment.experimentName, experiment.groupDescription, null);
            }
        }
    }

    @Override
    public final void onRefresh() {
        // The tracking event is sent before the state transition refreshes.
        Tracker.trackEvent("business", "Home screen Refresh triggered");
        stateTransition.refresh();
    }

    @Override
    public final void checkRegistrationLocation() {
        // Only when location permission is missing: the flag is stored as true, then registration
        // starts. requireContext throws if the fragment is not attached.
        if (!permissionHandlerLocation.hasPermission(requireContext())) {
            encryptedPreferencesManager.preferences.edit()
                    .putBoolean(SettingKey.Keys.locationRegistration.key, true).apply();
            startActivity(new Intent(getContext(), RegistrationLocationActivity.class));
        }
    }

    @Override
    public final String getScreenName() {
        return "/home";
    }

    @Override
    public final boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }
}
