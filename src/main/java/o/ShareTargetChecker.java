/*
 * Decides whether a Kotlin type has a not-null supertype by running the nullability checker with a
 * classic type-checker state. check reduces a flexible type to its lower bound and inspects
 * supertypes with the LowerIfFlexible policy, so platform types are judged by their lower bound.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;

public final class ShareTargetChecker {
    public static final ShareTargetChecker INSTANCE = new ShareTargetChecker();

    private ShareTargetChecker() {
    }

    public static boolean check(UnwrappedType shareTarget) {
        Intrinsics.checkNotNullParameter(shareTarget, "");
        AbstractNullabilityChecker checker = AbstractNullabilityChecker.INSTANCE;
        // A new checker state with the default preparator and refiner is created on each call, so
        // calls share no state. The cast to SimpleType relies on lowerIfFlexible yielding a simple
        // type.
        return checker.hasNotNullSupertype(ClassicTypeCheckerStateKt.createClassicTypeCheckerState(false, true, SimpleClassicTypeSystemContext.INSTANCE, KotlinTypePreparator.Default.INSTANCE, KotlinTypeRefiner.Default.INSTANCE), (SimpleType) FlexibleTypesKt.lowerIfFlexible((KotlinType) shareTarget), (TypeCheckerState.SupertypesPolicy) TypeCheckerState.SupertypesPolicy.LowerIfFlexible.INSTANCE);
    }
}
