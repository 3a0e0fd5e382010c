/*
 * Observes top-up states and drives the TopUpView's screen. Cancelled only hides progress. Success
 * either closes the screen when the result is pending or shows a success message with the
 * formatted amount. Failure hides progress, then shows either a connection error or a message
 * resolved from the error's key, chosen by the error's type.
 */
package o;

import androidx.lifecycle.Observer;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelBusinessException;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoResponseAfterTimeoutError;

public final class StateObserver implements Observer {
    private TopUpView view;

    public StateObserver(TopUpView view) {
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TopUpView topUpView = this.view;
        TopUpState state = (TopUpState) obj;
        // Cancelled skips all of this and falls through to the single hideProgress at the end.
        if (!(state instanceof TopUpState.Cancelled)) {
            // Starts true, so a BackendModuleNoResponseAfterTimeoutError keeps it true and is
            // shown as a connection error without any key lookup.
            boolean connectionError = true;
            String key = null;
            if (!(state instanceof TopUpState.Failure)) {
                TopUpResult result = (TopUpResult) (state instanceof TopUpState.Success ? ((TopUpState.Success) state).result : null);
                // A pending result closes the screen without a success message; the screen is
                // closed only after the view is told the top-up completed.
                if (result.pending) {
                    topUpView.screen.hideProgress();
                    topUpView.onTopUpCompleted();
                    topUpView.screen.closeScreen();
                    return;
                }
                topUpView.onTopUpCompleted();
                topUpView.screen.hideProgress();
                String amount = AmountFormatter.format(result.amount);
                // The localized success template has the formatted amount substituted into its
                // placeholder.
                String message = Placeholders.replace(topUpView.strings.getString(R.string.pkapp_commonScannerTopupSuccessScreen_text_messageSuccessful), amount);
                topUpView.screen.showSuccessMessage(message);
                return;
            }
            Throwable error = state instanceof TopUpState.Failure ? ((TopUpState.Failure) state).error : null;
            topUpView.screen.hideProgress();
            if (!(error instanceof BackendModuleNoResponseAfterTimeoutError)) {
                // A BackendModuleError counts as a connection error only if its key is one
                // ErrorKeys treats as such; any other error type sets it to false.
                if (error instanceof BackendModuleError) {
                    connectionError = ErrorKeys.isConnectionError(((BackendModuleError) error).key);
                } else {
                    connectionError = false;
                }
            }
            if (connectionError) {
                topUpView.screen.showConnectionError();
                return;
            }
            // MelrivelBusinessException and BackendModuleBusinessError are tried in this order,
            // and each passes its own key to the resolver.
            if (error instanceof MelrivelBusinessException) {
                TopUpContract.Screen screen = topUpView.screen;
                ErrorMessageResolver errorMessageResolver = topUpView.errorMessageResolver;
                MelrivelBusinessException melrivelBusinessException = (MelrivelBusinessException) error;
                if (melrivelBusinessException != null) {
                    key = melrivelBusinessException.key;
                }
                screen.showError(errorMessageResolver.resolve(key));
                return;
            }
            if (error instanceof BackendModuleBusinessError) {
                BackendModuleBusinessError backendModuleBusinessError = (BackendModuleBusinessError) error;
                ErrorMessageResolver errorMessageResolver = topUpView.errorMessageResolver;
                if (backendModuleBusinessError != null) {
                    key = backendModuleBusinessError.key;
                }
                String errorMessage = errorMessageResolver.resolve(key);
                topUpView.screen.showError(errorMessage);
                return;
            }
            TopUpContract.Screen screen = topUpView.screen;
            ErrorMessageResolver errorMessageResolver = topUpView.errorMessageResolver;
            // The fallback for all other errors: when toModuleError returns null, key stays null
            // and that null is passed to resolve.
            ModuleError moduleError = ErrorMessageResolver.toModuleError(error);
            if (moduleError != null) {
                key = moduleError.key;
            }
            screen.showError(errorMessageResolver.resolve(key));
            return;
        }
        topUpView.screen.hideProgress();
    }
}
