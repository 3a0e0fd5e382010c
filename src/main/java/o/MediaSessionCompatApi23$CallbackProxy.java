/*
 * Adds a PaymentConfig to a module and then registers the session-side object. The work runs as a
 * Runnable. Both steps use the same path: they take the module object from
 * MediaSessionCompatApi24, reflectively call a no-argument onMessageChannelReady on it to get a
 * getViewTypeCount holder, and look up the initTempTextPaint entry keyed by
 * getViewTypeCount.onMessageChannelReady[0]. The completion flag on the MediaSessionCompatApi24 is
 * set only after both calls succeed. A PaymentModuleException is logged and treated as "already
 * added".
 */
package o;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.walletapp.lib.modules.payment.PaymentConfig;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;

public final class MediaSessionCompatApi23$CallbackProxy implements Runnable {
    /**
     * Supplies the module object for both reflective lookups. Its onMessageChannelReady flag is
     * set once registration completes.
     */
    private MediaSessionCompatApi24 onNavigationEvent;
    /**
     * The configuration that gets added to the module in the first registration call.
     */
    private PaymentConfig extraCallback;
    
    @Override
    public final void run() {
        try {
            final MediaSessionCompatApi24 onNavigationEvent = this.onNavigationEvent;
            final PaymentConfig extraCallback = this.extraCallback;
            try {
                // The target class is resolved at run time and its accessor is invoked reflectively.
                final Object firstTarget = onNavigationEvent.module;
                getViewTypeCount firstHolder;
                try {
                    final float maxVolume = AudioTrack.getMaxVolume();
                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The class to load comes from onSaveInstanceState.onMessageChannelReady, with
                    // three numeric arguments computed from platform calls at run time. The result
                    // is cast to getViewTypeCount, so any other return type fails with
                    // ClassCastException.
                    firstHolder = (getViewTypeCount) ((Class<?>) onSaveInstanceState.onMessageChannelReady((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39, TextUtils.lastIndexOf("", '0') + 4789)).getMethod("onMessageChannelReady", (Class<?>[]) null).invoke(firstTarget, (Object[]) null);
                }
                catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to let a PaymentModuleException reach the handler below. Reflection
                    // failures with no cause are rethrown unchanged.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((initTempTextPaint) firstHolder.receiveFile.extraCallbackWithResult(getViewTypeCount.onMessageChannelReady[0])).onMessageChannelReady(extraCallback);
                final Object secondTarget = onNavigationEvent.module;
                getViewTypeCount secondHolder;
                try {
                    final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    secondHolder = (getViewTypeCount) ((Class<?>) onSaveInstanceState.onMessageChannelReady((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 40 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 4788)).getMethod("onMessageChannelReady", (Class<?>[]) null).invoke(secondTarget, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((initTempTextPaint) secondHolder.receiveFile.extraCallbackWithResult(getViewTypeCount.onMessageChannelReady[0])).onNavigationEvent(onNavigationEvent);
                // Reached only when both calls succeed, so the flag means full completion rather
                // than an attempt.
                onNavigationEvent.onMessageChannelReady = true;
                return;
            }
            catch (PaymentModuleException ex) {
                // A duplicate add is logged under the "business" tag. The method then returns
                // normally, without setting the completion flag.
                LogForwarder.extraCallbackWithResult("business", ex, new Object[] { "Already added, ignoring" });
                return;
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, so checked
            // exceptions escape run() unwrapped.
            throw sneakyThrow(throwable);
        }
    }
    
    public MediaSessionCompatApi23$CallbackProxy(final MediaSessionCompatApi24 onNavigationEvent, final PaymentConfig extraCallback) {
        this.onNavigationEvent = onNavigationEvent;
        this.extraCallback = extraCallback;
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
