package common;

/** A fragment whose content its screen can reload (CouponsActivity's refreshCurrentFragment). */
public interface RefreshableFragment {
    void refresh();
}
