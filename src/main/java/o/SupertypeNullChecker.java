/*
 * Answers two Kotlin type-checking questions against a TypeCheckerState. The first is whether a
 * rigid type, or any supertype reachable from it, is a non-nullable class type or a
 * definitely-not-null type. The second is whether a type may end a search at a given constructor.
 * The supertype walk borrows the state's shared deque and visited set, filling and emptying them
 * within one call.
 */
package o;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public final class SupertypeNullChecker {

    public static final SupertypeNullChecker INSTANCE = new SupertypeNullChecker();

    private SupertypeNullChecker() {
    }

    // Walks the supertypes of the type and reports whether one of them is a not-null class type.
    public static boolean hasNotNullSupertype(TypeCheckerState context, RigidTypeMarker type, TypeCheckerState.SupertypesPolicy policy) {
        TypeSystemContext context2 = context.getTypeSystemContext();
        // A type that already qualifies returns true at once, before the shared deque is touched.
        if ((context2.isClassType(type) && !context2.isMarkedNullable(type)) || context2.isDefinitelyNotNullType((KotlinTypeMarker) type)) {
            return true;
        }
        context.initialize();
        ArrayDeque<RigidTypeMarker> deque = context.getSupertypesDeque();
        Set<RigidTypeMarker> set = context.getSupertypesSet();
        deque.push(type);
        while (!deque.isEmpty()) {
            // More than 1000 visited types aborts with an exception listing them all, bounding the
            // walk on very large hierarchies.
            if (set.size() > 1000) {
                StringBuilder sb = new StringBuilder();
                sb.append("Too many supertypes for type: ");
                sb.append(type);
                sb.append(". Supertypes = ");
                sb.append(CollectionsKt.joinToString(set, ", ", "", "", -1, "...", null));
                throw new IllegalStateException(sb.toString().toString());
            }
            RigidTypeMarker current = deque.pop();
            // The visited set skips a type seen before, so a type reached by two paths is expanded
            // only once.
            if (set.add(current)) {
                // A nullable type gets the None policy, which is then turned into null, so its
                // supertypes are never expanded. For example, String? alone ends the walk with
                // false.
                TypeCheckerState.SupertypesPolicy currentPolicy = context2.isMarkedNullable(current) ? TypeCheckerState.SupertypesPolicy.None.INSTANCE : policy;
                if (Objects.equals(currentPolicy, TypeCheckerState.SupertypesPolicy.None.INSTANCE)) {
                    currentPolicy = null;
                }
                if (currentPolicy != null) {
                    TypeSystemContext typeSystemContext = context.getTypeSystemContext();
                    for (KotlinTypeMarker supertype : typeSystemContext.supertypes(typeSystemContext.typeConstructor(current))) {
                        RigidTypeMarker transformed = currentPolicy.transformType(context, supertype);
                        // Each supertype is tested as soon as it is transformed. A hit empties the
                        // shared deque and set before returning true.
                        if ((context2.isClassType(transformed) && !context2.isMarkedNullable(transformed)) || context2.isDefinitelyNotNullType((KotlinTypeMarker) transformed)) {
                            context.getSupertypesDeque().clear();
                            context.getSupertypesSet().clear();
                            return true;
                        }
                        // Supertypes are appended at the tail while pop takes from the head, so
                        // the walk runs breadth-first from the start type.
                        deque.add(transformed);
                    }
                }
            }
        }
        // Both collections are emptied before returning false, so the next walk on this state
        // starts empty.
        context.getSupertypesDeque().clear();
        context.getSupertypesSet().clear();
        return false;
    }

    /**
     * The checks run in a fixed order. Nothing is accepted first, then any nullable type is
     * rejected, and a stub type is accepted when the state treats stubs as equal to anything.
     * Otherwise, the type's constructor must equal end.
     */
    static boolean isAcceptableEndType(TypeCheckerState context, RigidTypeMarker type, TypeConstructorMarker end) {
        TypeSystemContext context2 = context.getTypeSystemContext();
        if (context2.isNothing((KotlinTypeMarker) type)) {
            return true;
        }
        if (context2.isMarkedNullable(type)) {
            return false;
        }
        if (context.isStubTypeEqualsToAnything() && context2.isStubType(type)) {
            return true;
        }
        return context2.areEqualTypeConstructors(context2.typeConstructor(type), end);
    }
}
