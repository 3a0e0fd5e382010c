/*
 * Connects a dialog's lifecycle to two collaborators. load passes the String from the injected
 * ValueSource to the target's onNavigationEvent, called by reflection on a class resolved at
 * runtime. The three error methods forward to callbacks, which nothing here assigns, so it must be
 * set before any of them runs. Every other lifecycle hook does nothing, and onBackPressed always
 * returns false.
 */
package app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewConfiguration;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import javax.inject.Inject;

public class DefaultDialogDelegate implements DialogDelegate {
    public ErrorPresenter.Callbacks callbacks;
    private final Object target;
    private final ValueSource models;

    @Inject
    public DefaultDialogDelegate(Object target, ValueSource models) {
        this.target = target;
        this.models = models;
    }

    @Override
    public void load(boolean result) {
        try {
            Object receiver = target;
            String value = models.value();
            // If the reflective call fails with a cause, such as the exception thrown inside
            // onNavigationEvent and wrapped by invoke, that cause is rethrown so callers see the
            // target's own exception. A failure with no cause is rethrown as is.
            try {
                Object[] args = new Object[1];
                args[0] = value;

                Class[] types = new Class[1];
                // The parameter list is exactly one String, so getMethod matches only an
                // onNavigationEvent(String) method.
                types[0] = new String().getClass();
                // the receiver's class is resolved at runtime and its method is looked up by name
                ((Class)ClassResolver.resolve((char)Color.green(0), 12-(ViewConfiguration.getScrollDefaultDelay()>>16), 4033- (ViewConfiguration.getKeyRepeatTimeout()>>16))).getMethod("onNavigationEvent", types).invoke(receiver, args);
            } catch (final Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showModuleError(ModuleError error, Runnable cancelAction, Runnable retryAction) {
        this.callbacks.showModuleError(error, cancelAction, retryAction);
    }

    @Override
    public void showError(Throwable throwable) {
        this.callbacks.showError(throwable);
    }

    @Override
    public void showGenericError() {
        this.callbacks.showGenericError();
    }

    /**
     * The cast to the type variable T is erased at runtime, so the original throwable, checked or
     * not, is thrown unchanged and unwrapped. The RuntimeException return type lets callers write
     * throw rethrow(...) so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onInputChanged(String s) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onLoadFailed(Throwable throwable) {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onSaveState(Bundle bundle) {

    }

    @Override
    public void onAction(Runnable runnable) {

    }
}
