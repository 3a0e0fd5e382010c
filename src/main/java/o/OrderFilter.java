package o;

/**
 * The listener an order list request is answered to (o.OrderProcessingApi); the tree names no members.
 */
public interface OrderFilter {
}
