package o;

/** The list store an o.SubscriptionHolder is made over (o.SubscriptionHolderFactory); no members named. */
public interface ListRepository {
}
