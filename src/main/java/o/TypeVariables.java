package o;

import kotlin.NoWhenBranchMatchedException;

public final class TypeVariables {
   /**
    * Lower end of a node. A TypeBase gives its left variable and a bare TypeVariable is its own
    * end. Any other inner element throws NoWhenBranchMatchedException.
    */
   public static final TypeVariable leftOf(TypeNode node) {
      Preconditions.checkNotNull(node, "");
      TypeElement inner = node.getInner();
      TypeVariable variable;
      if (inner instanceof TypeBase) {
         variable = ((TypeBase)inner).left;
      } else {
         if (!(inner instanceof TypeVariable)) {
            throw new NoWhenBranchMatchedException();
         }

         variable = (TypeVariable)inner;
      }

      return variable;
   }

   /**
    * Upper end, following the same rule as leftOf but using the right variable.
    */
   public static final TypeVariable rightOf(TypeNode node) {
      Preconditions.checkNotNull(node, "");
      TypeElement inner = node.getInner();
      TypeVariable variable;
      if (inner instanceof TypeBase) {
         variable = ((TypeBase)inner).right;
      } else {
         if (!(inner instanceof TypeVariable)) {
            throw new NoWhenBranchMatchedException();
         }

         variable = (TypeVariable)inner;
      }

      return variable;
   }
}
