/*
 * Given a BiometricFragment, looks up the class named "Nothing" through the fragment's
 * extraCallback and takes its default type. It makes that type nullable and returns it cast to
 * ShareTarget$RequestMethod. The superclass is built with null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RequestMethodProvider extends CustomTabsService$FilePurpose<Void> {
   public RequestMethodProvider() {
      super(null);
   }

   @Override
   public final ShareTarget$RequestMethod extraCallbackWithResult(BiometricFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "");
      TypeModel type = fragment.extraCallback().getClassByName("Nothing").getDefaultType();
      if (type == null) {
         SafeIterableMap$IteratorWithAdditions.onNavigationEvent(48);
      }

      // withNullability(true) gives the nullable variant of the default type.
      type = type.withNullability(true);
      if (type == null) {
         SafeIterableMap$IteratorWithAdditions.onNavigationEvent(49);
      }

      Intrinsics.checkNotNullExpressionValue(type, "");
      // The cast throws ClassCastException if the nullable type is not a
      // ShareTarget$RequestMethod.
      return (ShareTarget$RequestMethod)type;
   }
}
