package o;

/**
 * Base of the callback adapters (o.ExecutorAdapter); the tree names no members.
 */
public interface AdapterBase {
}
