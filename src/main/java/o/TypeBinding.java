package o;

/**
 * Pairs a base type with a bound node. Resolving and expanding use both parts. Printing shows only
 * one of them, and the leaf always comes from the base.
 */
public final class TypeBinding extends TypeBase implements BoundTypeProvider {
   private final TypeBase base;
   private final TypeNode node;

   @Override
   public final TypeElement getBaseElement() {
      return (TypeElement) this.base;
   }

   @Override
   public final TypeNode getBoundNode() {
      return this.node;
   }

   @Override
   public final TypeNode substituteNode(TypeSubstitution option) {
      return (TypeNode)this.substituteBinding(option);
   }

   @Override
   public final TypeElement substituteElement(TypeSubstitution option) {
      return (TypeElement)this.substituteBinding(option);
   }

   public TypeBinding(TypeBase base, TypeNode node) {
      super(base.left, base.right);
      Preconditions.checkNotNull(base, "");
      Preconditions.checkNotNull(node, "");
      this.base = base;
      this.node = node;
   }

   @Override
   public final TypeElement resolve(TypeDescriptor callback) {
      Preconditions.checkNotNull(callback, "");
      // Only the base is resolved against the callback; the node is combined back unchanged.
      return TypeUnion.combine(this.base.resolve(callback), this.node);
   }

   @Override
   public final TypeElement expand(boolean minimal) {
      // Both the base and the node's inner element are expanded with the same flag before they are
      // combined.
      return TypeUnion.combine(this.base.expand(minimal), this.node.getInner().expand(minimal));
   }

   @Override
   public final String print(TypePrinter items, TypeOptions upper) {
      Preconditions.checkNotNull(items, "");
      Preconditions.checkNotNull(upper, "");
      // When the options print enhancements, only the bound node appears. Otherwise the base
      // prints itself and the node is omitted.
      return upper.printsEnhancements() ? items.printNode(this.node) : this.base.print(items, upper);
   }

   @Override
   public final TypeVariable getLeaf() {
      return this.base.getLeaf();
   }

   /**
    * The base substitute must be non-null and a TypeBase, or the cast fails. A null node
    * substitute fails in the constructor's check.
    */
   private TypeBinding substituteBinding(TypeSubstitution option) {
      Preconditions.checkNotNull(option, "");
      TypeNode method = option.substitute((TypeTag)this.base);
      Preconditions.requireNotNull(method);
      TypeBase target = (TypeBase)method;
      method = option.substitute((TypeTag)this.node);
      return new TypeBinding(target, method);
   }

   @Override
   public final String toString() {
      return "[@EnhancedForWarnings(" + this.node + ")] " + this.base;
   }
}
