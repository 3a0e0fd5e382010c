package o;

/**
 * The screen whose view the contracts o.InputContract and o.ThresholdCallbacks extend; the tree
 * names no members.
 */
public interface Screen {
    interface View {
    }
}
