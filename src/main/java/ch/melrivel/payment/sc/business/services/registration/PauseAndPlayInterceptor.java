package ch.melrivel.payment.sc.business.services.registration;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * As the name suggests, an interceptor capable of putting the current request in a pause scenario.
 * The response is held back as long as the interceptor is paused.
 */
@ApplicationScoped
public final class PauseAndPlayInterceptor implements Interceptor
{
    /**
     * Flag indicating, whether the calls should be paused for synchronization.
     */
    public final AtomicBoolean paused = new AtomicBoolean(true);

    /**
     * The navigation event is only required for injection ordering and is not kept.
     */
    @Inject
    public PauseAndPlayInterceptor(NavigationEvent navigationEvent)
    {
        // nothing to do here.
    }

    /**
     * The request is always sent right away; only the delivery of its outcome is held back while
     * paused.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException
    {
        Response response = null;
        IOException ioException = null;
        try
        {
            // A failure is recorded instead of thrown so that failures wait for the pause just
            // like successes.
            response = chain.proceed(chain.request());
        }
        catch (IOException ioe)
        {
            ioException = ioe;
        }
        if (paused.get())
        {
            try
            {
                // Waiting needs the monitor of this instance, so resuming must set the flag to
                // false and notify on the same object.
                synchronized (this)
                {
                    // Loop rechecks the flag so a spurious wakeup does not release the response
                    // early.
                    while (paused.get())
                    {
                        wait();
                    }
                }
            }
            catch (InterruptedException e)
            {
                // Restores the interrupt flag and reports the interruption as an IOException,
                // which is what the interceptor contract allows.
                Thread.currentThread().interrupt();
                throw new ResponseWaitInterruptedException();
            }
        }

        // A missing response means the call failed, so the stored IOException is rethrown after
        // the pause.
        if (response == null)
        {
            throw ioException;
        }
        return response;
    }

    public interface NavigationEvent
    {

    }

    public static class ResponseWaitInterruptedException extends IOException
    {
        private static final long serialVersionUID = -9204199537171530186L;
    }
}
