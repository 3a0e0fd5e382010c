/*
 * Holds the fully qualified name kotlin.suspend as a constant. The static block runs once, on
 * first use of the class, after SUSPEND has been assigned. It builds a CallableId from the
 * built-ins package and the identifier suspend.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.CallableId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SuspendKeyHolder {
   public static final FqName SUSPEND = new FqName("kotlin.suspend");

   static {
      FqName packageName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
      Name suspendName = Name.identifier("suspend");
      Intrinsics.checkNotNullExpressionValue(suspendName, "");
      new CallableId(packageName, suspendName);
   }
}
