package o;

public final class EquivalenceChecker {
    public static final EquivalenceChecker INSTANCE = new EquivalenceChecker();

    private EquivalenceChecker() {
    }

    /**
     * The same reference always matches. Two simple nodes are compared by shape and arguments.
     * Otherwise both must be range nodes with matching lower and upper bounds. Any other pairing
     * returns false.
     */
    public final boolean areEquivalent(EquivalenceContext helper, Node first, Node second) {
        boolean result = true;
        if (first == second) {
            return true;
        }
        SimpleNode firstSimple = helper.asSimpleNode(first);
        SimpleNode secondSimple = helper.asSimpleNode(second);
        if (!(firstSimple == null || secondSimple == null)) {
            return areNodesEquivalent(helper, firstSimple, secondSimple);
        }
        RangeNode firstRange = helper.asRangeNode(first);
        RangeNode secondRange = helper.asRangeNode(second);
        if (firstRange == null || secondRange == null) {
            return false;
        }
        // Range nodes match when both their lower and upper bounds match
        if (!areNodesEquivalent(helper, helper.lowerBound(firstRange), helper.lowerBound(secondRange)) || !areNodesEquivalent(helper, helper.upperBound(firstRange), helper.upperBound(secondRange))) {
            result = false;
        }
        return result;
    }

    /**
     * Cheap checks run first: argument count, marker, whether an attachment exists, and key.
     * Arguments are then compared in pairs. A placeholder matches only another placeholder. Other
     * arguments need the same kind and recursively equivalent nodes.
     */
    private final boolean areNodesEquivalent(EquivalenceContext helper, SimpleNode first, SimpleNode second) {
        Node firstNode = (Node) first;
        int argumentCount = helper.argumentCount(firstNode);
        Node secondNode = (Node) second;
        if (argumentCount != helper.argumentCount(secondNode) || helper.hasMarker(first) != helper.hasMarker(second) || (helper.getAttachment(first) == null) != (helper.getAttachment(second) == null) || !helper.keysEqual(helper.keyOf(first), helper.keyOf(second))) {
            return false;
        }
        // Once the cheap checks have passed, this skips the recursion over arguments.
        if (helper.areTriviallyEqual(first, second)) {
            return true;
        }
        int count = helper.argumentCount(firstNode);
        for (int i = 0; i < count; i++) {
            NodeArgument firstArgument = helper.argumentAt(firstNode, i);
            NodeArgument secondArgument = helper.argumentAt(secondNode, i);
            if (helper.isPlaceholder(firstArgument) != helper.isPlaceholder(secondArgument)) {
                return false;
            }
            if (!helper.isPlaceholder(firstArgument) && (helper.kindOf(firstArgument) != helper.kindOf(secondArgument) || !areEquivalent(helper, helper.nodeOf(firstArgument), helper.nodeOf(secondArgument)))) {
                return false;
            }
        }
        return true;
    }
}
