package o;

import java.util.Collection;

/**
 * Shared handler that does nothing. Every lookup returns null and link has no effect.
 */
public final class DefaultClassReferenceHandler implements ClassReferenceHandler {
   public static final DefaultClassReferenceHandler INSTANCE = new DefaultClassReferenceHandler();

   private DefaultClassReferenceHandler() {
   }

   public final TypeModel copy(TypeModel type) {
      NullChecks.checkNotNullParameter(type, "");
      return null;
   }

   public final Object create(ClassModel classModel) {
      NullChecks.checkNotNullParameter(classModel, "");
      return null;
   }

   public final void link(TypeModel type, ClassModel classModel) {
      NullChecks.checkNotNullParameter(type, "");
      NullChecks.checkNotNullParameter(classModel, "");
   }

   public final String describe(ClassModel classModel) {
      NullChecks.checkNotNullParameter(classModel, "");
      return null;
   }

   public final String nameOf(ClassModel classModel) {
      NullChecks.checkNotNullParameter(classModel, "");
      return null;
   }

   /**
    * Intersection types must not reach this handler. Every call throws an AssertionError listing
    * the given types, even for an empty collection.
    */
   public final TypeModel resolve(Collection types) {
      NullChecks.checkNotNullParameter(types, "");
      StringBuilder builder = new StringBuilder();
      builder.append("There should be no intersection type in existing descriptors, but found: ");
      builder.append(CollectionExtensions.joinToString(types, null, null, null, 0, null, null, 63));
      String message = builder.toString();
      throw new AssertionError(message);
   }
}
