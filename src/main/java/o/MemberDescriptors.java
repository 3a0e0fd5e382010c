package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Builds JVM descriptor strings from reflection members, with each type encoded by
 * JvmDescriptorsKt.jvmDescriptor.
 */
final class MemberDescriptors {
   public static final MemberDescriptors INSTANCE = new MemberDescriptors();

   private MemberDescriptors() {
   }

   /**
    * A method taking an int and a String and returning boolean yields "(ILjava/lang/String;)Z".
    * Parameters are appended in declaration order.
    */
   public static String getMethodDescriptor(Method method) {
      Preconditions.checkParameter(method, "");
      StringBuilder builder = new StringBuilder();
      StringBuilder descriptor = builder.append("(");
      Class[] parameterTypes = method.getParameterTypes();
      Preconditions.checkValue(parameterTypes, "");
      int count = parameterTypes.length;

      for(int i = 0; i < count; ++i) {
         Class parameterType = parameterTypes[i];
         Preconditions.checkValue(parameterType, "");
         descriptor.append(JvmDescriptorsKt.jvmDescriptor(parameterType));
      }

      // The return type goes after the closing parenthesis, so the order of these appends must
      // stay fixed.
      descriptor = descriptor.append(")");
      Class returnType = method.getReturnType();
      Preconditions.checkValue(returnType, "");
      String result = descriptor.append(JvmDescriptorsKt.jvmDescriptor(returnType)).toString();
      Preconditions.checkValue(result, "");
      return result;
   }

   /**
    * Constructors always report a void return, so "V" is appended directly. For example, a
    * constructor taking a long gives "(J)V".
    */
   public static String getConstructorDescriptor(Constructor<?> constructor) {
      Preconditions.checkParameter(constructor, "");
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      Class[] parameterTypes = constructor.getParameterTypes();
      Preconditions.checkValue(parameterTypes, "");
      int count = parameterTypes.length;

      for(int i = 0; i < count; ++i) {
         Class parameterType = parameterTypes[i];
         Preconditions.checkValue(parameterType, "");
         builder.append(JvmDescriptorsKt.jvmDescriptor(parameterType));
      }

      builder.append(")V");
      String result = builder.toString();
      Preconditions.checkValue(result, "");
      return result;
   }

   /**
    * A field descriptor is just the encoded declared type, with no parentheses.
    */
   public static String getFieldDescriptor(Field field) {
      Preconditions.checkParameter(field, "");
      Class type = field.getType();
      Preconditions.checkValue(type, "");
      return JvmDescriptorsKt.jvmDescriptor(type);
   }
}
