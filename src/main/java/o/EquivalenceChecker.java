/*
 * Decides whether two Kotlin type markers are structurally equivalent, using a TypeSystemContext.
 * areEquivalent handles identical references, pairs of rigid types and pairs of flexible types,
 * and sends each rigid pair to areNodesEquivalent. That method compares argument counts,
 * nullability marks, definitely-not-null status and type constructors. It then compares each
 * argument's star projection, variance and type, calling back into areEquivalent for nested types.
 * The class is stateless and shared through INSTANCE.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public final class EquivalenceChecker {
    public static final EquivalenceChecker INSTANCE = new EquivalenceChecker();

    private EquivalenceChecker() {
    }

    public final boolean areEquivalent(TypeSystemContext helper, KotlinTypeMarker first, KotlinTypeMarker second) {
        boolean result = true;
        // The same reference matches at once, without asking the helper anything.
        if (first == second) {
            return true;
        }
        RigidTypeMarker firstSimple = helper.asRigidType(first);
        RigidTypeMarker secondSimple = helper.asRigidType(second);
        // Two rigid types are compared node by node; in any other case the code moves on to the
        // flexible comparison below.
        if (!(firstSimple == null || secondSimple == null)) {
            return areNodesEquivalent(helper, firstSimple, secondSimple);
        }
        FlexibleTypeMarker firstRange = helper.asFlexibleType(first);
        FlexibleTypeMarker secondRange = helper.asFlexibleType(second);
        // If either side is not flexible at this point, the two types are not equivalent.
        if (firstRange == null || secondRange == null) {
            return false;
        }
        // Range nodes match when both their lower and upper bounds match
        if (!areNodesEquivalent(helper, helper.lowerBound(firstRange), helper.lowerBound(secondRange)) || !areNodesEquivalent(helper, helper.upperBound(firstRange), helper.upperBound(secondRange))) {
            result = false;
        }
        return result;
    }

    private final boolean areNodesEquivalent(TypeSystemContext helper, RigidTypeMarker first, RigidTypeMarker second) {
        KotlinTypeMarker firstNode = (KotlinTypeMarker) first;
        int argumentCount = helper.argumentsCount(firstNode);
        KotlinTypeMarker secondNode = (KotlinTypeMarker) second;
        // The cheap checks run first. A different argument count, a nullable mark on only one
        // side, definitely-not-null status on only one side or different type constructors each
        // mean a mismatch; for example, List<String> and List<String>? differ on isMarkedNullable.
        if (argumentCount != helper.argumentsCount(secondNode) || helper.isMarkedNullable(first) != helper.isMarkedNullable(second) || (helper.asDefinitelyNotNullType(first) == null) != (helper.asDefinitelyNotNullType(second) == null) || !helper.areEqualTypeConstructors(helper.typeConstructor(first), helper.typeConstructor(second))) {
            return false;
        }
        // When the helper reports identical arguments, the per-argument loop is skipped.
        if (helper.identicalArguments(first, second)) {
            return true;
        }
        int count = helper.argumentsCount(firstNode);
        for (int i = 0; i < count; i++) {
            TypeArgumentMarker firstArgument = helper.getArgument(firstNode, i);
            TypeArgumentMarker secondArgument = helper.getArgument(secondNode, i);
            // A star projection matches only another star projection. Star arguments have no
            // variance or type to compare, so after this check the next test skips them.
            if (helper.isStarProjection(firstArgument) != helper.isStarProjection(secondArgument)) {
                return false;
            }
            // Non-star arguments need the same variance and recursively equivalent types; for
            // example, Map<K, out V> and Map<K, V> fail on the second argument's variance.
            if (!helper.isStarProjection(firstArgument) && (helper.getVariance(firstArgument) != helper.getVariance(secondArgument) || !areEquivalent(helper, helper.getType(firstArgument), helper.getType(secondArgument)))) {
                return false;
            }
        }
        return true;
    }
}
