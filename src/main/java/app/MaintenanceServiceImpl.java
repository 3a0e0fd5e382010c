/*
 * Injectable MaintenanceService implementation with no state and no behaviour.
 */
package app;

import javax.inject.Inject;

public class MaintenanceServiceImpl implements MaintenanceService {
    @Inject
    public MaintenanceServiceImpl() {
    }
}
