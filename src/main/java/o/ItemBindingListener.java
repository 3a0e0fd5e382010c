package o;

/**
 * Told of a marketing item bound to its view (o.MobileMarketingContract.Presenter.bindItem); no
 * member is called.
 */
public interface ItemBindingListener {
}
