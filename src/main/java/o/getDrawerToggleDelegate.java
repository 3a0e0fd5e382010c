package o;

/**
 * The delegate that DrawerToggler extends and onPrepareListView keeps: that caller forwards its
 * call to asBinder. The tree shows no other member of it.
 */
public interface getDrawerToggleDelegate {
    void asBinder();
}
