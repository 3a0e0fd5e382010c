/*
 * Callback contracts for listing connections. ListListener receives the loaded items, an empty or
 * error result, and retry requests. ResponseListener receives connect and response events and is
 * handed a ListListener through onList.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.util.List;

public interface ConnectionListener
{
    public interface ListListener extends ProgressCallbacks.ProgressCallback, ViewCallbacks.ResultCallback
    {
        void onEmpty();
        
        void onError();
        
        void onItems(final List<UOFConnectionListItem> items);
        
        void onRetry();
        
        void onRetry(final UofConnectionResponse response);
    }
    
    public interface ResponseListener extends ViewCallbacks.BaseCallback
    {
        void onConnect(final UofConnectionResponse response);
        
        void onList(final ListListener listener);
        
        void onResponse(final UofConnectionResponse response);
    }
}
