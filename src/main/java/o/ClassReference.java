package o;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;

/**
 * Container source backed by a single binary class. Its displayed name comes straight from that
 * class's identifier.
 */
public final class ClassReference implements ContainerSource {
   public final BinaryClass authPrompt;

   public ClassReference(BinaryClass authPrompt, DeserializedContainerAbiStability abiStability) {
      NullChecks.checkNotNullParameter(authPrompt, "");
      NullChecks.checkNotNullParameter(abiStability, "");
      this.authPrompt = authPrompt;
   }

   /**
    * Renders as Class '<qualified name>' from the class identifier.
    */
   public final String presentableString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Class '");
      String qualified = this.authPrompt.classIdentifier().asQualifiedName().unsafeName.value;
      if (qualified == null) {
         UnsafeQualifiedName.reportNull(4);
      }
      if (qualified == null) {
         QualifiedName.reportNull(4);
      }
      builder.append(qualified);
      builder.append('\'');
      return builder.toString();
   }

   /**
    * Always NONE: no source file is associated.
    */
   public final SourceFileInfo sourceFile() {
      SourceFileInfo source = SourceFileInfo.NONE;
      NullChecks.checkNotNullExpression(source, "");
      return source;
   }

   /**
    * Prints this object's simple class name followed by the binary class.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append(": ");
      builder.append(this.authPrompt);
      return builder.toString();
   }
}
