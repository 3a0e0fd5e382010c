package app;

/**
 * Owner of a click that DelegateClickListener routes to it.
 */
public abstract class ClickOwner {
    public abstract void onClick();

    public static void handleClick(ClickOwner owner) {
        owner.onClick();
    }
}
