package o;

import kotlin.NoWhenBranchMatchedException;

/**
 * A range of two variables whose leaf is the left one.
 */
public final class TypePair extends TypeBase implements NormalizableType {
   public TypePair(TypeVariable left, TypeVariable right) {
      super(left, right);
      Preconditions.checkNotNull(left, "");
      Preconditions.checkNotNull(right, "");
   }

   @Override
   public final TypeNode substituteNode(TypeSubstitution option) {
      return (TypeNode)this.substitutePair(option);
   }

   @Override
   public final TypeElement substituteElement(TypeSubstitution option) {
      return (TypeElement)this.substitutePair(option);
   }

   @Override
   public final boolean isResolvable() {
      boolean resolvable;
      // Resolvable only when the left key's hash value is a TypeDeclaration and both ends have
      // equal keys.
      if (this.left.getKey().getHashValue() instanceof TypeDeclaration && Preconditions.areEqual(this.left.getKey(), this.right.getKey())) {
         resolvable = true;
      } else {
         resolvable = false;
      }

      return resolvable;
   }

   @Override
   public final TypeNode normalize(TypeNode method) {
      Preconditions.checkNotNull(method, "");
      TypeElement inner = method.getInner();
      TypeElement normalized;
      if (inner instanceof TypeBase) {
         normalized = inner;
      } else {
         if (!(inner instanceof TypeVariable)) {
            throw new NoWhenBranchMatchedException();
         }

         TypeVariable variable = (TypeVariable)inner;
         normalized = TypeFactory.pair(variable, variable.expandVariable(true));
      }

      // This requires the inner element itself to be a TypeNode, not just the argument.
      TypeNode innerNode = (TypeNode)inner;
      Preconditions.checkNotNull(normalized, "");
      Preconditions.checkNotNull(innerNode, "");
      Preconditions.checkNotNull(innerNode, "");
      return (TypeNode)TypeUnion.combine(normalized,
            innerNode instanceof BoundTypeProvider ? ((BoundTypeProvider)innerNode).getBoundNode() : null);
   }

   @Override
   public final TypeElement resolve(TypeDescriptor callback) {
      Preconditions.checkNotNull(callback, "");
      return TypeFactory.pair(this.left.resolveVariable(callback), this.right.resolveVariable(callback));
   }

   @Override
   public final String print(TypePrinter items, TypeOptions upper) {
      Preconditions.checkNotNull(items, "");
      Preconditions.checkNotNull(upper, "");
      String text;
      // Expanded options print "(left..right)". Otherwise the printer merges the two texts using
      // the key's context, which must be non-null.
      if (upper.isExpanded()) {
         text = "(" + items.printNode(this.left) + ".." + items.printNode(this.right) + ')';
      } else {
         String leftText = items.printNode(this.left);
         String rightText = items.printNode(this.right);
         TypeNode node = (TypeNode)this;
         Preconditions.checkNotNull(node, "");
         TypeContext context = node.getKey().getContext();
         Preconditions.checkExpressionNotNull(context, "");
         text = items.combine(leftText, rightText, context);
      }

      return text;
   }

   @Override
   public final String toString() {
      return "(" + this.left + ".." + this.right + ')';
   }

   @Override
   public final TypeElement expand(boolean minimal) {
      return TypeFactory.pair(this.left.expandVariable(minimal), this.right.expandVariable(minimal));
   }

   /**
    * Both substitutes must be non-null TypeVariables. The result is always a new pair.
    */
   private TypeBase substitutePair(TypeSubstitution option) {
      Preconditions.checkNotNull(option, "");
      TypeNode method = option.substitute((TypeTag)this.left);
      Preconditions.requireNotNull(method);
      TypeVariable leftVariable = (TypeVariable)method;
      method = option.substitute((TypeTag)this.right);
      Preconditions.requireNotNull(method);
      return (TypeBase)(new TypePair(leftVariable, (TypeVariable)method));
   }

   @Override
   public final TypeVariable getLeaf() {
      // Because the leaf is left, a pair's descriptor, key, arguments and info are those of its
      // left variable.
      return this.left;
   }
}
