package common;

/** The owner reference common.OwnerRunnable keeps. */
public class OwnerRef extends OwnerRefBase {
    public OwnerRef(Owner owner) {
        super(owner);
    }
}
