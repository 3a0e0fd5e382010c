package o;

/**
 * Holder of the four substitution tables that RtlSpacingHelper.mixWord reads. The tables are not
 * in the tree, so only the fields its users name are declared.
 */
public final class getResourceTypeName {
    public static final getResourceTypeName instance = new getResourceTypeName();
    public int[][] sBoxes;
}
