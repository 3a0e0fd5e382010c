/*
 * Declared-function scope for a function class. The scope holds exactly one invoke function when
 * the class is of the Function or SuspendFunction kind, and none for any other kind. The storage
 * handle and the function class are passed to the superclass. computeDeclaredFunctions later reads
 * the kind back through containingClass.
 */
package o;

import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;

public final class RemoveItemsRequest extends FunctionMemberScope {
   public RemoveItemsRequest(StorageHandle storage, FunctionClassModel functionClass) {
      super(storage, functionClass);
      Intrinsics.checkNotNullParameter(storage, "");
      Intrinsics.checkNotNullParameter(functionClass, "");
   }

   public final List<FunctionModel> computeDeclaredFunctions() {
      ClassModel containing = this.containingClass;
      // containingClass must be set and must be a FunctionClassModel; otherwise the check or the
      // cast fails.
      Intrinsics.checkNotNull(containing);
      FunctionClassKind kind = ((FunctionClassModel)containing).functionKind;
      List list;
      switch (kind) {
         case Function: {
            InvokeFunctionModel.Factory factory = InvokeFunctionModel.FACTORY;
            // Passing false builds a non-suspending invoke; the SuspendFunction case passes true
            // instead.
            list = Collections.singletonList(factory.create((FunctionClassModel)this.containingClass, false));
            Intrinsics.checkNotNullExpressionValue(list, "");
            break;
         }
         case SuspendFunction: {
            InvokeFunctionModel.Factory factory = InvokeFunctionModel.FACTORY;
            list = Collections.singletonList(factory.create((FunctionClassModel)this.containingClass, true));
            Intrinsics.checkNotNullExpressionValue(list, "");
            break;
         }
         default:
            // Every other kind of function class gets an empty list.
            list = EmptyList.INSTANCE;
            break;
      }
      return list;
   }
}
