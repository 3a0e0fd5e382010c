package o;

/** The bound of o.SingletonSupplier's type parameter; no members named. */
public interface lambda {
}
