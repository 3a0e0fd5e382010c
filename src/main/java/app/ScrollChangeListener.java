package app;

/** Hears an app.DrawerArrowComponent's scroll changes; no members named. */
public interface ScrollChangeListener {
}
