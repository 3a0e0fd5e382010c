package o;

/**
 * A source of values of T (PaymentInfoHolder's payment info); no caller reads a member of it.
 */
public interface ValueSource<T> {
}
