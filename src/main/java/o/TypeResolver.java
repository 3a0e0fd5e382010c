package o;

import java.util.HashSet;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/**
 * An older kotlin-reflect's computeExpandedTypeInner: the type an inline class or a type parameter
 * expands to, through the session's upper bounds and substituted underlying types.
 */
public final class TypeResolver {
   // Returns null when a type constructor is met twice, i.e. on a cycle.
   public static final KotlinTypeMarker resolveTag(SessionCallbacks session, KotlinTypeMarker impl, HashSet<TypeConstructorMarker> stack) {
      // Constructors are added and never removed. One reached twice anywhere in one call tree
      // therefore also yields null, so each top-level lookup needs a fresh set.
      TypeConstructorMarker key = session.typeConstructor(impl);
      if (!stack.add(key)) {
         return null;
      }

      TypeParameterMarker entry = session.getTypeParameterClassifier(key);
      KotlinTypeMarker resolved;
      if (entry != null) {
         KotlinTypeMarker value = session.getUpperBound(entry);
         resolved = resolveTag(session, value, stack);
         if (resolved == null) {
            return null;
         }

         // The upper bound counts if its constructor is an inline class or it is a primitive type.
         boolean valueMarked = session.isInlineClass(session.typeConstructor(value))
               || value instanceof SimpleTypeMarker && session.isPrimitiveType((SimpleTypeMarker)value);
         // In this case the upper bound itself is made nullable, not its expansion.
         if (resolved instanceof SimpleTypeMarker && session.isPrimitiveType((SimpleTypeMarker)resolved)
               && session.isNullableType(impl) && valueMarked) {
            return SessionCallbacks.SessionHelper.makeNullable(session, value);
         }

         // A non-nullable result is made nullable when impl is marked nullable.
         if (!session.isNullableType(resolved) && session.isMarkedNullable(impl)) {
            return SessionCallbacks.SessionHelper.makeNullable(session, resolved);
         }
      } else {
         // A constructor that is neither a type parameter nor an inline class resolves to impl itself.
         if (!session.isInlineClass(key)) {
            return impl;
         }

         KotlinTypeMarker parent = session.substituteType(impl);
         if (parent == null) {
            return null;
         }

         resolved = resolveTag(session, parent, stack);
         if (resolved == null) {
            return null;
         }

         // A nullable impl keeps itself when its underlying type expands to a nullable or
         // primitive type. Otherwise that expansion is made nullable.
         if (session.isNullableType(impl)) {
            if (session.isNullableType(resolved)
                  || resolved instanceof SimpleTypeMarker && session.isPrimitiveType((SimpleTypeMarker)resolved)) {
               return impl;
            }

            return SessionCallbacks.SessionHelper.makeNullable(session, resolved);
         }
      }

      return resolved;
   }
}
