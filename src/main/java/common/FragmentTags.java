package common;

/**
 * Tags the screens add their child fragments under.
 */
public final class FragmentTags {
    public static final String P2P_ACTIVATION = "p2p_activation";

    private FragmentTags() {
    }
}
