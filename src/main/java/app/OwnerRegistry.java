package app;

/** An owners' registry an app.DrawerArrowComponent is made with; no members named. */
public interface OwnerRegistry {
}
