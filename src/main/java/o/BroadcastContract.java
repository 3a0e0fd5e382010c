package o;

/** The extras of the broadcasts o.ActionReceiver reads: the type picks the route. */
public final class BroadcastContract {
    public enum Type { COMPLETED, UPDATE }

    public static final Type TYPE_COMPLETED = Type.COMPLETED;
    public static final Type TYPE_UPDATE = Type.UPDATE;

    public static final String EXTRA_TYPE = "o.BroadcastContract.TYPE";
    public static final String EXTRA_RESULT = "o.BroadcastContract.RESULT";
    public static final String EXTRA_ERROR = "o.BroadcastContract.ERROR";
    public static final String EXTRA_UPDATE = "o.BroadcastContract.UPDATE";

    private BroadcastContract() {
    }
}
