/*
 * A stateless handler that supplies no results. copy, create, describe and nameOf check their
 * arguments and return null, and link only checks its arguments. resolve throws an AssertionError
 * that lists the types it received.
 */
package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class DefaultClassReferenceHandler implements ClassReferenceHandler {
   /**
    * The constructor is private, so this instance is the only one.
    */
   public static final DefaultClassReferenceHandler INSTANCE = new DefaultClassReferenceHandler();

   private DefaultClassReferenceHandler() {
   }

   public final KotlinType copy(KotlinType type) {
      Intrinsics.checkNotNullParameter(type, "");
      return null;
   }

   public final Object create(ClassDescriptor classModel) {
      Intrinsics.checkNotNullParameter(classModel, "");
      return null;
   }

   public final void link(KotlinType type, ClassDescriptor classModel) {
      Intrinsics.checkNotNullParameter(type, "");
      Intrinsics.checkNotNullParameter(classModel, "");
   }

   public final String describe(ClassDescriptor classModel) {
      Intrinsics.checkNotNullParameter(classModel, "");
      return null;
   }

   public final String nameOf(ClassDescriptor classModel) {
      Intrinsics.checkNotNullParameter(classModel, "");
      return null;
   }

   public final KotlinType resolve(Collection types) {
      Intrinsics.checkNotNullParameter(types, "");
      // A limit of -1 means no element is cut off, so the ellipsis is never added; for types A and
      // B the message ends with found: A, B.
      StringBuilder builder = new StringBuilder();
      builder.append("There should be no intersection type in existing descriptors, but found: ");
      builder.append(CollectionsKt.joinToString(types, ", ", "", "", -1, "...", null));
      String message = builder.toString();
      throw new AssertionError(message);
   }
}
