/*
 * Adds a single toggleDrawer action to the getDrawerToggleDelegate contract.
 */
package o;

public interface DrawerToggler extends getDrawerToggleDelegate {
    void toggleDrawer();
}
