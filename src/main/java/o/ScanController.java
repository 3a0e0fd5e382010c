/*
 * Sets or clears scan filters and reports whether scanning is enabled or running.
 */
package o;

import java.util.List;

public interface ScanController {

    void setFilters(List<String> deviceAddress);

    void setFilter(ScanFilters.Filter filter);

    void clearFilters();

    boolean isEnabled();

    boolean isScanning();

}
