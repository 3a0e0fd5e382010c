package o;

/**
 * The filter type that o.ScanController.setFilter takes; no caller reads a member of it.
 */
public interface ScanFilters {
    interface Filter {
    }
}
