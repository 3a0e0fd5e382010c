/*
 * Contract for a request that can be retried. It exposes its HTTP method, underlying request,
 * retry count and state checks, and with returns a RetryableRequest built from a new request,
 * cleanup task and retry count.
 */
package o;

import java.util.Collection;

public interface RetryableRequest extends Identifiable, Copyable
{
    @Override
    Collection<RetryableRequest> getChildren();
    
    HttpMethod getMethod();
    
    RetryableRequest getOriginal();
    
    Request getRequest();
    
    int getRetryCount();
    
    boolean isAllowed();
    
    boolean isEnabled();
    
    boolean isReady();
    
    RetryableRequest with(final Request request, final CleanupTask cleanupTask, final int retryCount);
}
