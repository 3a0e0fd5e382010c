package o;

/**
 * A screen with an analytics path that says whether it is reported under that path.
 */
public interface TrackedScreen {
    String getScreenPath();

    boolean shouldTrack();
}
