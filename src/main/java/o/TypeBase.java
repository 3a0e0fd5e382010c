/*
 * Abstract type element built from two non-null variables, where each subclass chooses the leaf.
 * Key and arguments are always read from that leaf, and descriptor, resolved flag and info are
 * read from it unless a subclass overrides them. Printing is left to subclasses, and toString
 * hands the node to TypePrinter.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class TypeBase extends TypeElement implements TypeQueries {
   public final TypeVariable left;
   public final TypeVariable right;

   public TypeBase(TypeVariable left, TypeVariable right) {
      super((byte) 0);
      Intrinsics.checkNotNull(left, "");
      Intrinsics.checkNotNull(right, "");
      this.left = left;
      this.right = right;
   }

   @Override
   public TypeDescriptor getDescriptor() {
      return this.getLeaf().getDescriptor();
   }

   @Override
   public final TypeHash getKey() {
      return this.getLeaf().getKey();
   }

   @Override
   public final List<TypeArgument> getArguments() {
      return this.getLeaf().getArguments();
   }

   @Override
   public boolean isResolved() {
      return this.getLeaf().isResolved();
   }

   @Override
   public TypeInfo getInfo() {
      return this.getLeaf().getInfo();
   }

   public abstract String print(TypePrinter p0, TypeOptions p1);

   /**
    * Every delegating getter above calls this, so it must not return null.
    */
   public abstract TypeVariable getLeaf();

   @Override
   public String toString() {
      return TypePrinter.Printer.printNode(this);
   }
}
