package o;

/**
 * The owner of the flag that a posted ResetFlagTask clears (the name is the tree's).
 */
public class ParcelableVolumeInfo$1 {
    public boolean ICustomTabsCallback$Default;
}
