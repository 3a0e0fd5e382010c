package o;

/**
 * The fragment host (ContentFragmentActivity) as the bank screens extend it; a screen says whether
 * analytics tracks it under its screen name.
 */
public abstract class BaseActivity extends ContentFragmentActivity {
    public boolean shouldTrack() {
        return false;
    }
}
