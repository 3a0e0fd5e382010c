/*
 * Groups reflective handles for Class.isSealed, getPermittedSubclasses, isRecord and
 * getRecordComponents into one ReflectionMethods value built by loadMethods. The static methods
 * field starts as null and loadMethods does not store its result there.
 */
package o;

import java.lang.reflect.Method;

final class SealedRecordSupport {
   /**
    * Null until some code assigns it.
    */
   static ReflectionMethods methods;
   public static final SealedRecordSupport INSTANCE = new SealedRecordSupport();

   private SealedRecordSupport() {
   }

   // Falls back to null methods on runtimes without sealed class and record reflection.
   static ReflectionMethods loadMethods() {
      Object result;
      try {
         // All four lookups share one try, so if any of them is missing every handle ends up null,
         // never a mix of found and missing ones.
         result = new ReflectionMethods(Class.class.getMethod("isSealed"), Class.class.getMethod("getPermittedSubclasses"), Class.class.getMethod("isRecord"), Class.class.getMethod("getRecordComponents"));
      } catch (NoSuchMethodException e) {
         result = new ReflectionMethods((Method)null, (Method)null, (Method)null, (Method)null);
      }

      return (ReflectionMethods)result;
   }

   /**
    * When built by loadMethods, either all four handles are non-null or all are null, so checking
    * one field is enough to tell whether the runtime offers these features.
    */
   public static final class ReflectionMethods {
      final Method isSealed;
      final Method getPermittedSubclasses;
      final Method isRecord;
      final Method getRecordComponents;

      public ReflectionMethods(Method isSealed, Method getPermittedSubclasses, Method isRecord, Method getRecordComponents) {
         this.isSealed = isSealed;
         this.getPermittedSubclasses = getPermittedSubclasses;
         this.isRecord = isRecord;
         this.getRecordComponents = getRecordComponents;
      }
   }
}
