package app;

/**
 * The maintenance state of the backend as the start screen holds it (IssuerSpecificContextScopedBindingModule binds
 * it to MaintenanceServiceImpl); the screens call none of its members yet.
 */
public interface MaintenanceService {
}
