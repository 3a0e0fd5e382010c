/*
 * When run, sets the owner's ICustomTabsCallback$Default field to false.
 */
package o;

public final class ResetFlagTask implements Runnable {

    private ParcelableVolumeInfo$1 owner;

    public ResetFlagTask(ParcelableVolumeInfo$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.ICustomTabsCallback$Default = false;
    }
}
