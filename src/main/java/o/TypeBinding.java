/*
 * Keeps a flexible base and an enhancement node side by side, with the bounds copied from the
 * base. Operations that make a new type apply to the base and rewrap the node through
 * wrapEnhancement. Only the nullability change also alters the node, and refining refines both
 * parts. The renderer options choose which part is rendered, while getDelegate and getOrigin come
 * from the base.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * kotlin-reflect's flexible type with enhancement: pairs a base type with a bound node. Resolving and expanding use both parts. Printing shows only
 * one of them, and the leaf always comes from the base.
 */
public final class TypeBinding extends FlexibleType implements TypeWithEnhancement {
   private final FlexibleType base;
   private final KotlinType node;

   @Override
   public final UnwrappedType getOrigin() {
      return (UnwrappedType) this.base;
   }

   @Override
   public final KotlinType getEnhancement() {
      return this.node;
   }

   @Override
   public final TypeBinding refine(KotlinTypeRefiner option) {
      return this.substituteBinding(option);
   }

   public TypeBinding(FlexibleType base, KotlinType node) {
      // The bounds are read before the null checks, so a null base already fails here.
      super(base.getLowerBound(), base.getUpperBound());
      Intrinsics.checkNotNull(base, "");
      Intrinsics.checkNotNull(node, "");
      this.base = base;
      this.node = node;
   }

   @Override
   public final UnwrappedType replaceAttributes(TypeAttributes callback) {
      Intrinsics.checkNotNull(callback, "");
      // Only the base gets the new attributes, and the node is carried over unchanged.
      return TypeWithEnhancementKt.wrapEnhancement(this.base.replaceAttributes(callback), this.node);
   }

   @Override
   public final UnwrappedType makeNullableAsSpecified(boolean minimal) {
      // Both parts get the same nullability. For example, with minimal true both base and node are
      // made nullable.
      return TypeWithEnhancementKt.wrapEnhancement(this.base.makeNullableAsSpecified(minimal), this.node.unwrap().makeNullableAsSpecified(minimal));
   }

   @Override
   public final String render(DescriptorRenderer items, DescriptorRendererOptions upper) {
      Intrinsics.checkNotNull(items, "");
      Intrinsics.checkNotNull(upper, "");
      // With enhanced types enabled only the node is rendered. Otherwise only the base is
      // rendered, through its own render.
      return upper.getEnhancedTypes() ? items.renderType(this.node) : this.base.render(items, upper);
   }

   @Override
   public final SimpleType getDelegate() {
      return this.base.getDelegate();
   }

   /**
    * The refined base must be non-null and a FlexibleType, or the cast fails. A null refined
    * node fails in the constructor's check.
    */
   private TypeBinding substituteBinding(KotlinTypeRefiner option) {
      Intrinsics.checkNotNull(option, "");
      KotlinType method = option.refineType(this.base);
      Intrinsics.checkNotNull(method);
      FlexibleType target = (FlexibleType)method;
      method = option.refineType(this.node);
      return new TypeBinding(target, method);
   }

   @Override
   public final String toString() {
      // For node N and base B this prints "[@EnhancedForWarnings(N)] B".
      return "[@EnhancedForWarnings(" + this.node + ")] " + this.base;
   }
}
