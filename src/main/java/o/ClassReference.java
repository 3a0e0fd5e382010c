/*
 * Describes a deserialized container backed by a Kotlin JVM binary class, held in authPrompt. Its
 * presentable string quotes that class's fully qualified name, and it reports no source file. The
 * ABI stability argument is only checked for null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

public final class ClassReference implements DeserializedContainerSource {
   public final KotlinJvmBinaryClass authPrompt;

   public ClassReference(KotlinJvmBinaryClass authPrompt, DeserializedContainerAbiStability abiStability) {
      Intrinsics.checkNotNullParameter(authPrompt, "");
      Intrinsics.checkNotNullParameter(abiStability, "");
      this.authPrompt = authPrompt;
   }

   public final String getPresentableString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Class '");
      // The class id is flattened into one dotted name, so for a class C in package a.b the method
      // returns Class 'a.b.C'.
      String qualified = this.authPrompt.getClassId().asSingleFqName().asString();
      builder.append(qualified);
      builder.append('\'');
      return builder.toString();
   }

   public final SourceFile getContainingFile() {
      // The result is always NO_SOURCE_FILE; the not-null check guards the value read from the
      // Java constant.
      SourceFile source = SourceFile.NO_SOURCE_FILE;
      Intrinsics.checkNotNullExpressionValue(source, "");
      return source;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append(": ");
      // The binary class is appended through its own toString, giving the simple class name, a
      // colon and that text.
      builder.append(this.authPrompt);
      return builder.toString();
   }
}
