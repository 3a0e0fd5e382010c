package o;

/**
 * State transform that ignores the previous state and rebuilds it from the builder's current item
 * list.
 */
public final class HeaderItemsUpdate implements StateTransform {
    private MerchantHeaderBuilder builder;

    // Replaces the header state with one built from the builder's current items.
    @Override
    public final Object invoke(Object obj) {
        return MerchantHeaderState.create(this.builder.headerItems);
    }

    public HeaderItemsUpdate(MerchantHeaderBuilder merchantHeaderBuilder) {
        this.builder = merchantHeaderBuilder;
    }
}
