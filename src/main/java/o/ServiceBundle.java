/*
 * Groups five services so they travel as one object: session, result receiver proxy, connection,
 * delegate API and a long value source. The fields are public and final, set once by the
 * constructor without null checks.
 */
package o;

public class ServiceBundle {

    public final SessionService sessionService;
    public final ResultReceiverProxy resultReceiverProxy;
    public final ConnectionService connectionService;
    public final DelegateApi delegateApi;
    public final LongValueSource longValueSource;

    public ServiceBundle(SessionService sessionService, ResultReceiverProxy resultReceiverProxy, ConnectionService connectionService, DelegateApi delegateApi, LongValueSource longValueSource){
        this.sessionService = sessionService;
        this.resultReceiverProxy = resultReceiverProxy;
        this.connectionService = connectionService;
        this.delegateApi = delegateApi;
        this.longValueSource = longValueSource;
    }
}
