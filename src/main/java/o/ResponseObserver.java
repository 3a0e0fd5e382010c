/*
 * Observes a resource carrying a PrivateCustomerResponse, using state held in
 * InspectableProperty$ValueType and a result listener. On success it copies the current AGB
 * version from the authentication holder's response onto the customer data, hands the data to the
 * customer handler, and notifies the listener. Any other resource clears awaitingResult, then
 * either shows the error and reports failure, or shows progress. Exceptions, including checked
 * ones from the reflective call, are rethrown as the original type.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;

import androidx.lifecycle.Observer;

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;

public final class ResponseObserver implements Observer {
    private InspectableProperty$ValueType state;
    private IntDef.ResultListener callback;

    @Override
    public final void onChanged(Object obj) {
        try {
            InspectableProperty$ValueType inspectableProperty$ValueType = this.state;
            IntDef.ResultListener listener = this.callback;
            // A value that is not a Resource throws ClassCastException, and the outer catch
            // rethrows it.
            Resource resource = (Resource) obj;
            if (resource instanceof Resource.Success) {
                PrivateCustomerResponse privateCustomerResponse = (PrivateCustomerResponse) (resource instanceof Resource.Success ? ((Resource.Success) resource).data : null);
                CustomerHandler customerHandler = inspectableProperty$ValueType.customerHandler;
                AuthenticationHolder authenticationHolder = inspectableProperty$ValueType.authenticationHolder;
                AuthenticationResponse authenticationResponse;
                try {
                    // The holder's class is taken from an encoded lookup table and its getter is called reflectively.
                    authenticationResponse = (AuthenticationResponse) ((Class) ClassTable.lookup((char) (18010 - Color.red(0)), Color.argb(0, 0, 0, 0) + 16, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3481)).getMethod("ICustomTabsCallback$Default", null).invoke(authenticationHolder, null);
                } catch (Throwable throwable) {
                    // Method.invoke wraps the getter's own exception in an
                    // InvocationTargetException, so throwing its cause brings up the original
                    // error.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // If the holder has no authentication response, agbVersion keeps the value that
                // came with the customer data.
                if (authenticationResponse != null) {
                    privateCustomerResponse.agbVersion = authenticationResponse.currentAgbVersion;
                }
                // The listener is notified only after handleCustomer returns.
                customerHandler.handleCustomer(privateCustomerResponse, inspectableProperty$ValueType.customerCallback);
                listener.onSuccess();
                return;
            }
            // Only non-success results clear awaitingResult. A success leaves the flag as it was.
            inspectableProperty$ValueType.awaitingResult = false;
            if (resource instanceof Resource.Failure) {
                inspectableProperty$ValueType.view.showError(resource instanceof Resource.Failure ? ((Resource.Failure) resource).error : null);
                listener.onFailure();
                return;
            }
            inspectableProperty$ValueType.view.showProgress();
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, so callers see its real type. The
            // throw keyword satisfies the compiler even though sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public ResponseObserver(InspectableProperty$ValueType inspectableProperty$ValueType, IntDef.ResultListener listener) {
        this.state = inspectableProperty$ValueType;
        this.callback = listener;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is, without a
        // checked-exception declaration.
        throw (T) thrown;
    }
}
