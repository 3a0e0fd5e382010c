/*
 * Each static method takes a reflected member and fails before any work if it is null. It then
 * joins the per-type descriptors without separators, putting parameter types inside parentheses
 * followed by the return type, or giving a field's type alone. INSTANCE holds no state, so the
 * methods do not depend on each other or on call order.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds JVM descriptor strings from reflection members, with each type encoded by
 * JvmDescriptorsKt.jvmDescriptor.
 */
final class MemberDescriptors {
   public static final MemberDescriptors INSTANCE = new MemberDescriptors();

   private MemberDescriptors() {
   }

   public static String getMethodDescriptor(Method method) {
      Intrinsics.checkNotNullParameter(method, "");
      StringBuilder builder = new StringBuilder();
      // append returns its receiver, so descriptor and builder refer to the same StringBuilder.
      StringBuilder descriptor = builder.append("(");
      Class[] parameterTypes = method.getParameterTypes();
      Intrinsics.checkNotNullExpressionValue(parameterTypes, "");
      int count = parameterTypes.length;

      // With no parameters the loop is skipped and the text so far stays "(".
      for(int i = 0; i < count; ++i) {
         Class parameterType = parameterTypes[i];
         Intrinsics.checkNotNullExpressionValue(parameterType, "");
         descriptor.append(JvmDescriptorsKt.jvmDescriptor(parameterType));
      }

      // The return type follows the closing parenthesis, so a method without parameters yields
      // "()" followed directly by its return type's descriptor.
      descriptor = descriptor.append(")");
      Class returnType = method.getReturnType();
      Intrinsics.checkNotNullExpressionValue(returnType, "");
      String result = descriptor.append(JvmDescriptorsKt.jvmDescriptor(returnType)).toString();
      Intrinsics.checkNotNullExpressionValue(result, "");
      return result;
   }

   public static String getConstructorDescriptor(Constructor<?> constructor) {
      Intrinsics.checkNotNullParameter(constructor, "");
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      Class[] parameterTypes = constructor.getParameterTypes();
      Intrinsics.checkNotNullExpressionValue(parameterTypes, "");
      int count = parameterTypes.length;

      for(int i = 0; i < count; ++i) {
         Class parameterType = parameterTypes[i];
         Intrinsics.checkNotNullExpressionValue(parameterType, "");
         builder.append(JvmDescriptorsKt.jvmDescriptor(parameterType));
      }

      // Descriptors treat constructors as returning void, so the suffix is fixed; a constructor
      // without parameters gives "()V".
      builder.append(")V");
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "");
      return result;
   }

   /**
    * A field descriptor is only its type's descriptor, with no parentheses or return part.
    */
   public static String getFieldDescriptor(Field field) {
      Intrinsics.checkNotNullParameter(field, "");
      Class type = field.getType();
      Intrinsics.checkNotNullExpressionValue(type, "");
      return JvmDescriptorsKt.jvmDescriptor(type);
   }
}
