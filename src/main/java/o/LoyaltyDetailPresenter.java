/*
 * Drives the loyalty card detail screen. load stores the two responses and registers observers for
 * status update and card deletion results, and attachView then fills the screen from those
 * responses, so load must come first. A card state listener performs the activate or deactivate
 * action, records the new state optimistically and starts a reflective call on authManager. The
 * status observer later confirms that state or reverts it. The view field starts as an
 * EmptyScreen, so callbacks that arrive before attachView still have a screen to call.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;

import ch.bcv.melrivel.R;
import ch.melrivel.scheme.sdk.model.LoyaltySubscriptionStatus;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import javax.inject.Inject;

public class LoyaltyDetailPresenter implements LoyaltyDetailContract.Presenter
{
    private final StringProvider stringProvider;
    private final AuthManager authManager;
    private final ErrorMessageResolver errorMessageResolver;
    /**
     * Set by load and read by getDetailPath, getTitle, deleteCard and attachView; those calls
     * dereference it, so load must run first.
     */
    private MerchantLoyaltyResponse defaultResponse;
    /**
     * This is the second response given to load; attachView takes the program number, valid-thru
     * date and subscription status from it.
     */
    MerchantLoyaltyResponse response;
    private final DataSource dataSource;
    /**
     * Mirrors the switch state. It starts true, is set optimistically by the card state listener,
     * and is flipped back when a status update fails.
     */
    boolean active;
    protected CardActions cardActions;
    /**
     * Starts as an EmptyScreen so listeners and observers can call the view before attachView
     * supplies the real screen.
     */
    LoyaltyDetailContract.Screen view;
    final TitleFormatter titleFormatter;
    /**
     * attachView installs this on the screen, and the status observer installs it again after each
     * status update result.
     */
    CompoundButton.OnCheckedChangeListener cardStateListener;
    
    @Inject
    public LoyaltyDetailPresenter(final StringProvider stringProvider, final TitleFormatter titleFormatter, final AuthManager authManager, final ErrorMessageResolver errorMessageResolver, final CardActions cardActions, final DataSource dataSource) {
        this.active = true;
        this.cardStateListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean active) {
                try {
                    LoyaltyDetailPresenter.this.cardActions.perform(active ? "activateCard" : "deactivateCard", LoyaltyDetailPresenter.this.view);
                    LoyaltyDetailPresenter.this.view.setSwitchListener(null);
                    LoyaltyDetailPresenter.this.active = active;
                    final AuthManager manager = LoyaltyDetailPresenter.this.authManager;
                    final StatusChangeRunnable statusChangeRunnable = new StatusChangeRunnable(this);
                    final InvokeArgs invokeArgs = new InvokeArgs(this);
                    try {
                        // The argument order matches the two Runnable parameters of the method
                        // looked up below: the status-change runnable first, then the InvokeArgs
                        // runnable, and both are built around this listener.
                        final Object[] args = new Object[2];
                        args[1] = invokeArgs;
                        args[0] = statusChangeRunnable;
                        final char keyChar = (char) (TextUtils.getTrimmedLength("") + 29060);
                        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // the target class is resolved at runtime and its method is invoked by name
                        ((Class) ClassResolver.resolve(keyChar,
                                32 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                2012 - View.resolveSize(0, 0)))
                                .getMethod("ICustomTabsCallback", Runnable.class, Runnable.class).invoke(manager, args);
                        return;
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    // The generic rethrow lets a checked Throwable leave onCheckedChanged, which
                    // declares no checked exceptions, without wrapping it.
                    throw rethrow(undeclared);
                }
            }

            private <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        this.stringProvider = stringProvider;
        this.titleFormatter = titleFormatter;
        this.authManager = authManager;
        this.errorMessageResolver = errorMessageResolver;
        this.cardActions = cardActions;
        this.dataSource = dataSource;
        this.view = new EmptyScreen();
    }
    
    @Override
    public void load(final MerchantLoyaltyResponse defaultResponse, final MerchantLoyaltyResponse response, final LifecycleOwner lifecycleOwner) {
        this.defaultResponse = defaultResponse;
        this.response = response;
        final LoyaltyDetailPresenter loyaltyDetailPresenter = this;
        this.dataSource.observe(RequestKeys.StatusUpdate.UPDATE_STATUS, liveData -> {
            // Loading states are ignored here; only a final failure or result changes the switch.
            if (!(liveData instanceof DataState.Loading)) {
                if (liveData instanceof DataState.Failure) {
                    Throwable ownerThrowable;
                    if (liveData instanceof DataState.Failure) {
                        ownerThrowable = ((DataState.Failure)liveData).error;
                    }
                    else {
                        ownerThrowable = null;
                    }
                    // A failure undoes the optimistic change made by the listener. For example,
                    // switching on sets active to true, and a failed update flips it back to false
                    // before the view is updated and the listener reattached.
                    loyaltyDetailPresenter.active ^= true;
                    loyaltyDetailPresenter.view.setActive(loyaltyDetailPresenter.active);
                    loyaltyDetailPresenter.view.setSwitchListener(loyaltyDetailPresenter.cardStateListener);
                    // A message is shown only for a ModuleError whose key is one of the two keys
                    // listed; other errors just revert the switch.
                    if (ownerThrowable instanceof ModuleError) {
                        final ModuleError moduleError = (ModuleError)ownerThrowable;
                        final String key = ((ModuleError)ownerThrowable).key;
                        if ("pkapp_customerservice_walletLoyaltyDetail_error_subscriptionNotFound".equals(key) || "pkapp_customerservice_walletLoyaltyDetail_error_statusTransitionNotAllowed".equals(key)) {
                            loyaltyDetailPresenter.view.showErrorMessage(loyaltyDetailPresenter.errorMessageResolver.resolve((moduleError == null) ? null : moduleError.key));
                        }
                    }
                }
                else {
                    // Any state that is neither loading nor failure is taken as a result, and
                    // active becomes true only when the returned status equals ACTIVE.
                    MerchantLoyaltyResponse active = null;
                    if (liveData instanceof DataState.Success) {
                        active = (MerchantLoyaltyResponse)((DataState.Success)liveData).data;
                    }
                    loyaltyDetailPresenter.active = LoyaltySubscriptionStatus.ACTIVE.equals(active.status);
                    loyaltyDetailPresenter.view.setActive(loyaltyDetailPresenter.active);
                    loyaltyDetailPresenter.view.setSwitchListener(loyaltyDetailPresenter.cardStateListener);
                }
            }
        }, lifecycleOwner);
        this.dataSource.observe(RequestKeys.CardDeletion.DELETE_CARD, liveData -> {
            // The loading indicator is hidden on every emission, including the loading state
            // itself.
            loyaltyDetailPresenter.view.hideLoading();
            if (!(liveData instanceof DataState.Loading)) {
                if (liveData instanceof DataState.Failure) {
                    Throwable ownerThrowable;
                    if (liveData instanceof DataState.Failure) {
                        ownerThrowable = ((DataState.Failure)liveData).error;
                    }
                    else {
                        ownerThrowable = null;
                    }
                    // Only business errors are shown; other failures produce no message.
                    if (ownerThrowable instanceof BackendModuleBusinessError) {
                        loyaltyDetailPresenter.view.showBusinessError((BackendModuleBusinessError)ownerThrowable);
                    }
                }
                else {
                    if (liveData instanceof DataState.Success) {
                        final Object data = ((DataState.Success)liveData).data;
                    }
                    else {
                        // A state that is neither loading, failure nor success falls back to the
                        // generic error.
                        loyaltyDetailPresenter.view.showGenericError();
                    }
                }
            }
        }, lifecycleOwner);
    }
    
    @Override
    public void attachView(final LoyaltyDetailContract.Screen view) {
        this.view = view;
        view.clear();
        view.setProgramNumber(this.response.programNumber);
        view.setValidThru(this.response.programValidThru);
        this.view.initViews();
        final String title = this.titleFormatter.format(this.defaultResponse, this.stringProvider.getLanguage());
        if (title != null) {
            this.view.setTitle(title);
        }
        final LoyaltySubscriptionStatus status = this.response.status;
        // A null status leaves the switch untouched. ACTIVE or INACTIVE set the flag, and any
        // other status keeps the current flag but still pushes it to the view. Example: INACTIVE
        // makes active false and calls setActive(false).
        if (status != null) {
            if (status == LoyaltySubscriptionStatus.ACTIVE) {
                this.active = true;
            }
            else if (status == LoyaltySubscriptionStatus.INACTIVE) {
                this.active = false;
            }
            this.view.setActive(this.active);
        }
        view.setStatusListener(this.cardStateListener);
    }
    
    @Override
    public String getDetailPath() {
        // Example: a programUuid of abc gives /loyalties/detail/abc, and a null uuid appends the
        // text null, as Java string concatenation does.
        return "/loyalties/detail/" + this.defaultResponse.programUuid;
    }
    
    @Override
    public MerchantLoyaltyResponse getDefaultResponse() {
        return this.defaultResponse;
    }
    
    @Override
    public MerchantLoyaltyResponse getResponse() {
        return this.response;
    }
    
    @Override
    public String getTitle() {
        return this.defaultResponse.programTitle;
    }
    
    @Override
    public void deleteCard() {
        this.view.setDeleteMessage(TextTemplates.fill(this.stringProvider.getString(R.string.pkapp_Notifications_inapp_systemalert_02_2_ft), this.defaultResponse.programTitle));
        this.cardActions.perform("deleteCard", this.view);
    }
    
    @Override
    public void onViewReady() {
        try {
            final AuthManager manager = this.authManager;
            final ViewReadyRunnable viewReadyRunnable = new ViewReadyRunnable(this);
            try {
                final Object[] args = {viewReadyRunnable};
                // the target class is resolved at runtime and its method is invoked by name
                ((Class) ClassResolver.resolve((char) (View.resolveSizeAndState(0, 0, 0) + 29060),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32,
                        TextUtils.indexOf("", "", 0, 0) + 2012)).getMethod("onNavigationEvent", Runnable.class)
                        .invoke(manager, args);
                return;
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to the type variable T is unchecked, so the original Throwable is thrown unchanged
     * while the caller's throw statement still compiles. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
