package o;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

/**
 * Uses the deque and set of the TypeCheckerState as scratch space and clears them before every
 * return after initialize().
 */
public final class SupertypeNullChecker {

    public static final SupertypeNullChecker INSTANCE = new SupertypeNullChecker();

    private SupertypeNullChecker() {
    }

    // Walks the supertypes of the type and reports whether one of them is a not-null class type.
    public static boolean hasNotNullSupertype(TypeCheckerState context, SimpleTypeRef type, TypeCheckerState.SupertypesPolicy policy) {
        TypeSystemOps context2 = context.typeSystemContext;
        // A not-null class type or definitely-not-null type answers true without walking
        // supertypes.
        if ((context2.isClassType(type) && !context2.isMarkedNullable(type)) || context2.isDefinitelyNotNullType((TypeRef) type)) {
            return true;
        }
        context.initialize();
        ArrayDeque<SimpleTypeRef> deque = context.supertypesDeque;
        Set<SimpleTypeRef> set = context.supertypesSet;
        deque.push(type);
        while (!deque.isEmpty()) {
            // More than 1000 visited types stops the walk with an exception listing them.
            if (set.size() > 1000) {
                StringBuilder sb = new StringBuilder();
                sb.append("Too many supertypes for type: ");
                sb.append(type);
                sb.append(". Supertypes = ");
                sb.append(IterableFormatting.joinToString(set, null, null, null, 0, null, null, 63));
                throw new IllegalStateException(sb.toString().toString());
            }
            SimpleTypeRef current = deque.pop();
            // Types already visited are skipped, so cycles in the supertype graph end.
            if (set.add(current)) {
                // A nullable type is not expanded, since its supertypes do not show that the type
                // is not-null.
                TypeCheckerState.SupertypesPolicy currentPolicy = context2.isMarkedNullable(current) ? TypeCheckerState.SupertypesPolicy.None.INSTANCE : policy;
                if (Objects.equals(currentPolicy, TypeCheckerState.SupertypesPolicy.None.INSTANCE)) {
                    currentPolicy = null;
                }
                if (currentPolicy != null) {
                    TypeSystemOps typeSystemContext = context.typeSystemContext;
                    for (TypeRef supertype : typeSystemContext.supertypes(typeSystemContext.typeConstructor(current))) {
                        SimpleTypeRef transformed = currentPolicy.transformType(context, supertype);
                        // Returns on the first matching supertype, checked right after
                        // transformation, before it is queued.
                        if ((context2.isClassType(transformed) && !context2.isMarkedNullable(transformed)) || context2.isDefinitelyNotNullType((TypeRef) transformed)) {
                            context.supertypesDeque.clear();
                            context.supertypesSet.clear();
                            return true;
                        }
                        deque.add(transformed);
                    }
                }
            }
        }
        context.supertypesDeque.clear();
        context.supertypesSet.clear();
        return false;
    }

    /**
     * Nothing always counts as an end type; other nullable types never do.
     */
    static boolean isAcceptableEndType(TypeCheckerState context, SimpleTypeRef type, TypeConstructorRef end) {
        TypeSystemOps context2 = context.typeSystemContext;
        if (context2.isNothing((TypeRef) type)) {
            return true;
        }
        if (context2.isMarkedNullable(type)) {
            return false;
        }
        // Stub types match only when the state allows a stub to equal anything.
        if (context.isStubTypeEqualsToAnything && context2.isStubType(type)) {
            return true;
        }
        return context2.areEqualTypeConstructors(context2.typeConstructor(type), end);
    }
}
