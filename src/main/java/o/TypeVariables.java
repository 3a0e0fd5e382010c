package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeVariables {
   /**
    * Lower end of a node. A flexible type gives its lower bound and a simple type is its own
    * end. Any other inner element throws NoWhenBranchMatchedException.
    */
   public static final SimpleType leftOf(KotlinType node) {
      Intrinsics.checkNotNull(node, "");
      UnwrappedType inner = node.unwrap();
      SimpleType variable;
      if (inner instanceof FlexibleType) {
         variable = ((FlexibleType)inner).getLowerBound();
      } else {
         if (!(inner instanceof SimpleType)) {
            throw new NoWhenBranchMatchedException();
         }

         variable = (SimpleType)inner;
      }

      return variable;
   }

   /**
    * Upper end, following the same rule as leftOf but using the upper bound.
    */
   public static final SimpleType rightOf(KotlinType node) {
      Intrinsics.checkNotNull(node, "");
      UnwrappedType inner = node.unwrap();
      SimpleType variable;
      if (inner instanceof FlexibleType) {
         variable = ((FlexibleType)inner).getUpperBound();
      } else {
         if (!(inner instanceof SimpleType)) {
            throw new NoWhenBranchMatchedException();
         }

         variable = (SimpleType)inner;
      }

      return variable;
   }
}
