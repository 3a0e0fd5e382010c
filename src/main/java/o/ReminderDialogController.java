/*
 * Dialog controller that shows a weak-authentication reminder and tracks PIN reset progress.
 * showReminderIfNeeded holds back the reminder while a PIN entry dialog's biometric service is
 * authenticating. Otherwise it shows a WeakAuthenticationReminderDialog when the bundle's
 * reminder_type is a WeakAuthAction. reset and markOtpSuccessful run the base behaviour first,
 * then write NOT_STARTED or OTP_SUCCESSFUL into the shared SetupStateHolder.
 */
package o;

import android.os.Bundle;
import android.os.Handler;

import ch.melrivel.payment.sc.business.helpers.WeakAuthAction;
import ch.melrivel.payment.sc.ui.activities.LegalActivity;
import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;
import ch.melrivel.payment.sc.ui.security.PinResetState;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

import dagger.Lazy;

import java.io.Serializable;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderDialogController extends BaseController {
    /**
     * Injected state; this class writes only its pinResetState.
     */
    private SetupStateHolder stateHolder;

    @Inject
    public ReminderDialogController(ResourceSizeProvider resourceSizeProvider, Object obj, SetupStateHolder setupStateHolder, ApiClient apiClient, LocalOnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner, Lazy<OverlayMode> lazy, ChildHost childHost, LayoutParamsFactory layoutParamsFactory, ViewFactory viewFactory, ContainerHolder containerHolder, Target target, ErrorMessageResolver errorMessageResolver, FormatHolder formatHolder, HintTracker hintTracker, OwnerSet ownerSet, Handler handler) {
        super(resourceSizeProvider, obj, apiClient, localOnBackPressedDispatcherOwner, lazy, childHost, layoutParamsFactory, viewFactory, containerHolder, target, errorMessageResolver, formatHolder, hintTracker, ownerSet, handler);
        this.stateHolder = setupStateHolder;
    }

    @Override
    public final void showReminderIfNeeded(Bundle bundle) {
        BaseDialog baseDialog = this.dialog;
        if (baseDialog instanceof PinEntryDialog) {
            BiometricService biometricService = ((PinEntryDialog) baseDialog).biometricService;
            // An unset biometricService makes the Kotlin property check throw, so isAuthenticating
            // is never called on null.
            if (biometricService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                biometricService = null;
            }
            if (biometricService.isAuthenticating()) {
                Logger.debug("WL-UI", "Suppressing reminder dialog because of ongoing authentication setup");
                return;
            }
        }
        // The bundle must not be null. If reminder_type is missing or of any other type, nothing
        // is shown.
        Serializable serializable = bundle.getSerializable("reminder_type");
        if (serializable instanceof WeakAuthAction) {
            WeakAuthenticationReminderDialog reminderDialog = WeakAuthenticationReminderDialog.newInstance(bundle);
            Logger.debug("WL-UI", "Showing weak auth reminder dialog", serializable);
            showDialog(reminderDialog, false);
        }
    }

    @Override
    public final void onShowDialog() {
        // While the activity is a LegalActivity, the base onShowDialog handling is skipped.
        if (!(this.activity instanceof LegalActivity)) {
            super.onShowDialog();
        }
    }

    @Override
    public final void onAttach(BaseDialog baseDialog) {
        super.onAttach(baseDialog);
        baseDialog.setController(this);
    }

    @Override
    public final void reset() {
        super.reset();
        SetupStateHolder setupStateHolder = this.stateHolder;
        PinResetState pinResetState = PinResetState.NOT_STARTED;
        Intrinsics.checkNotNull(pinResetState, "");
        setupStateHolder.pinResetState = pinResetState;
    }

    @Override
    public final void markOtpSuccessful() {
        super.markOtpSuccessful();
        SetupStateHolder setupStateHolder = this.stateHolder;
        PinResetState pinResetState = PinResetState.OTP_SUCCESSFUL;
        Intrinsics.checkNotNull(pinResetState, "");
        setupStateHolder.pinResetState = pinResetState;
    }
}
