package o;

/** What o.SubscriptionHolderFactory makes over the list and item repositories it is given. */
public final class SubscriptionHolder {
    public final ListRepository listRepository;
    public final ItemRepository itemRepository;

    public SubscriptionHolder(ListRepository listRepository, ItemRepository itemRepository) {
        this.listRepository = listRepository;
        this.itemRepository = itemRepository;
    }
}
