package o;

/**
 * The visibility roles of the marketing item lists (o.MarketingItemsContract): the view, its host
 * and the presenter; they name no members.
 */
public interface VisibilityContract {
    interface View {
    }

    interface Host {
    }

    interface Presenter {
    }
}
