package o;

/** The item store an o.SubscriptionHolder is made over (o.SubscriptionHolderFactory, o.MarketingContentFactory); no members named. */
public interface ItemRepository {
}
