package o;

/**
 * Holds the view contract of a marketing item's details screen, which onRemoveQueueItemAt stands in
 * for (the view methods it reports: setHtmlContent, setBackgroundImage, showRedemptionCounterLimitInfo
 * ...); nothing calls a member of it.
 */
public interface MarketingDetailsScreen {
    interface View {
    }
}
