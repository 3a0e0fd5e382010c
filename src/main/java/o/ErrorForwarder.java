/*
 * Adapts a module error listener to its enclosing ErrorHost: each reported exception is handed,
 * with the callback's outer instance, to ErrorHost's accessor.
 */
package o;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public final class ErrorForwarder implements ModuleErrorListener {
    private ErrorHost$5 callback;

    @Override
    public final void onError(AbstractModuleException e) {
        ErrorHost.access$5500(callback.this$0, e);
    }

    public ErrorForwarder(ErrorHost$5 callback) {
        this.callback = callback;
    }
}
