package o;

/**
 * The home screen's presenter types, as o.HomeActivityInjector names them.
 */
public final class PresenterHolder {
    private PresenterHolder() {
    }

    /**
     * The presenter of the home screen's balance and top-up, which HomeActivity keeps; no caller
     * in the tree uses its members.
     */
    public interface BalanceAndTopUpPresenter {
    }
}
