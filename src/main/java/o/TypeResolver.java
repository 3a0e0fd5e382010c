package o;

import java.util.HashSet;

public final class TypeResolver {
   // Returns null when a key is met twice, i.e. on a cycle.
   public static final TypeTag resolveTag(TypeSession session, TypeTag impl, HashSet<TypeKey> stack) {
      // Keys are added and never removed. A key reached twice anywhere in one call tree therefore
      // also yields null, so each top-level lookup needs a fresh set.
      TypeKey key = session.keyOf(impl);
      if (!stack.add(key)) {
         return null;
      }

      TypeEntry entry = session.findEntry(key);
      TypeTag resolved;
      if (entry != null) {
         TypeTag value = session.resolveValue(entry);
         resolved = resolveTag(session, value, stack);
         if (resolved == null) {
            return null;
         }

         // The value counts as marked if its key is a root key or it is a marked reference.
         boolean valueMarked = session.isRootKey(session.keyOf(value))
               || value instanceof TypeReference && session.isMarked((TypeReference)value);
         // In this case the immediate value is wrapped, not the fully resolved tag.
         if (resolved instanceof TypeReference && session.isMarked((TypeReference)resolved)
               && session.isTagged(impl) && valueMarked) {
            return session.wrapTag(value);
         }

         // An untagged result is wrapped when impl has an attribute.
         if (!session.isTagged(resolved) && session.hasAttribute(impl)) {
            return session.wrapTag(resolved);
         }
      } else {
         // A key with no entry that is not a root resolves to impl itself.
         if (!session.isRootKey(key)) {
            return impl;
         }

         TypeTag parent = session.getParentTag(impl);
         if (parent == null) {
            return null;
         }

         resolved = resolveTag(session, parent, stack);
         if (resolved == null) {
            return null;
         }

         // A tagged impl keeps itself when its parent resolves to a tagged or marked tag.
         // Otherwise the parent's result is wrapped.
         if (session.isTagged(impl)) {
            if (session.isTagged(resolved)
                  || resolved instanceof TypeReference && session.isMarked((TypeReference)resolved)) {
               return impl;
            }

            return session.wrapTag(resolved);
         }
      }

      return resolved;
   }
}
