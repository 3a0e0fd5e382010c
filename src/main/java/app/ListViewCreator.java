package app;

/** Makes the list views of an app.DrawerArrowComponent; no members named. */
public interface ListViewCreator {
}
