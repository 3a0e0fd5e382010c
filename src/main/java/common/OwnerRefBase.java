package common;

/**
 * A reference held for an owner whose work may be in progress; common.OwnerRunnable clears the
 * owner's flag through it before running its callback.
 */
public class OwnerRefBase {
    public final Owner this$0;

    public OwnerRefBase(Owner owner) {
        this.this$0 = owner;
    }

    /** The owner: whether its work is in progress. */
    public static class Owner {
        public boolean inProgress;
    }
}
