/*
 * Abstract type node with structural equality and a lazily cached hash code. The hash mixes key,
 * arguments and resolved flag. Equality needs equal resolved flags and inner elements that
 * TypeComparator finds equivalent.
 */
package o;

import java.util.List;

public abstract class TypeNode implements TypeSource, TypeTag {
   /**
    * Zero means not yet computed, so a hash that really is zero is recomputed on every call.
    */
   private int cachedHashCode;

   private TypeNode() {
      super();
   }

   public abstract TypeDescriptor getDescriptor();

   @Override
   public final TypeSourceInfo getSourceInfo() {
      return TypeSourceInfos.of(this.getDescriptor());
   }

   public abstract TypeHash getKey();

   public abstract TypeElement getInner();

   public abstract List<TypeArgument> getArguments();

   public abstract boolean isResolved();

   public abstract TypeInfo getInfo();

   @Override
   public final int hashCode() {
      int cached = this.cachedHashCode;
      if (cached != 0) {
         return cached;
      } else {
         int hash;
         // For nodes that the cycle guard flags, Object's identity hash is used instead of key and
         // arguments.
         if (TypeCycleGuard.isRecursive(this)) {
            hash = super.hashCode();
         } else {
            // Example: key hash 5, arguments hash 2, resolved gives (5*31+2)*31+1 = 4868.
            hash = (this.getKey().hashCode() * 31 + this.getArguments().hashCode()) * 31 + (this.isResolved() ? 1 : 0);
         }

         this.cachedHashCode = hash;
         return this.cachedHashCode;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypeNode)) {
         return false;
      } else {
         boolean equal;
         if (this.isResolved() == ((TypeNode)other).isResolved()) {
            TypeComparator comparator = TypeComparator.INSTANCE;
            if (TypeComparator.equivalent(this.getInner(), ((TypeNode)other).getInner())) {
               equal = true;
               return equal;
            }
         }

         equal = false;
         return equal;
      }
   }

   public abstract TypeNode substituteNode(TypeSubstitution p0);

   /**
    * The byte argument is ignored. This public constructor is the one subclasses reach.
    */
   public TypeNode(byte b) {
      this();
   }
}
