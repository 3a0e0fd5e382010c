package o;

/**
 * Marker type that adds no members of its own to AdapterBase.
 */
public interface ExecutorAdapter extends AdapterBase {
}
