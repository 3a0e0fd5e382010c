package o;

/** What o.SingletonSupplier makes, a new one on each call; no members named. */
public final class DeprecatedSinceApi<T extends lambda> {
}
