package app;

/** The playback state an app.DrawerArrowComponent is made with; no members named. */
public interface PlaybackStateApi {
}
