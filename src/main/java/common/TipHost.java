package common;

/** The screen that hosts marketing tips. */
public interface TipHost {

    /** Opens a tip a details screen points to. */
    interface Listener {
        void showTip(String tipId);
    }
}
