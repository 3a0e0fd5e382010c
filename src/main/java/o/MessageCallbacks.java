/*
 * Pairs a requester that is handed a ListCallback with a receiver that gets a list of service
 * descriptors plus a string.
 */
package o;

import java.util.List;

public interface MessageCallbacks {

    interface SingleCallback extends CallbackContracts.Requester {

        void onSingle(final ListCallback callback);

    }

    interface ListCallback extends CallbackContracts.Receiver, ResultContracts.Consumer {

        void onList(final List<ServiceDescriptor> serviceDescriptors, final String streams);

    }

}
