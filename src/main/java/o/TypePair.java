/*
 * Builds a flexible type from two simple bounds and keeps it a pair under change. Attributes,
 * nullability and refinement each apply to both bounds and build a new flexible type.
 * substitutionResult turns any substituted type into a flexible one that carries the input's
 * enhancement. Rendering shows each bound in debug mode and is merged by the renderer otherwise,
 * while toString always shows both bounds.
 */
package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.types.CustomTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * kotlin-reflect's flexible type (lower..upper) whose delegate is the lower bound.
 */
public final class TypePair extends FlexibleType implements CustomTypeParameter {
   public TypePair(SimpleType left, SimpleType right) {
      // The superclass takes the bounds before the null checks below run.
      super(left, right);
      Intrinsics.checkNotNull(left, "");
      Intrinsics.checkNotNull(right, "");
   }

   @Override
   public final FlexibleType refine(KotlinTypeRefiner option) {
      return this.substitutePair(option);
   }

   /**
    * Example: T..T? qualifies, since nullability is not part of a type constructor. A pair whose
    * lower bound has a class constructor does not qualify.
    */
   @Override
   public final boolean isTypeParameter() {
      boolean resolvable;
      // A type parameter only when the lower bound's constructor is a type parameter's and both
      // bounds have equal constructors.
      if (this.getLowerBound().getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor && Intrinsics.areEqual(this.getLowerBound().getConstructor(), this.getUpperBound().getConstructor())) {
         resolvable = true;
      } else {
         resolvable = false;
      }

      return resolvable;
   }

   /**
    * A flexible input is kept as it is. A simple S becomes the flexible type from S to S made
    * nullable, so String gives String..String?. Any other unwrapped kind throws
    * NoWhenBranchMatchedException. The result is then wrapped with the enhancement read from the
    * unwrapped input.
    */
   @Override
   public final KotlinType substitutionResult(KotlinType method) {
      Intrinsics.checkNotNull(method, "");
      UnwrappedType inner = method.unwrap();
      UnwrappedType normalized;
      if (inner instanceof FlexibleType) {
         normalized = inner;
      } else {
         if (!(inner instanceof SimpleType)) {
            throw new NoWhenBranchMatchedException();
         }

         SimpleType variable = (SimpleType)inner;
         normalized = KotlinTypeFactory.flexibleType(variable, variable.makeNullableAsSpecified(true));
      }

      // The enhancement is read from the unwrapped type, not from the argument itself.
      KotlinType innerNode = (KotlinType)inner;
      Intrinsics.checkNotNull(normalized, "");
      Intrinsics.checkNotNull(innerNode, "");
      Intrinsics.checkNotNull(innerNode, "");
      return (KotlinType)TypeWithEnhancementKt.wrapEnhancement(normalized, TypeWithEnhancementKt.getEnhancement(innerNode));
   }

   @Override
   public final UnwrappedType replaceAttributes(TypeAttributes callback) {
      Intrinsics.checkNotNull(callback, "");
      // Both bounds get the same attributes, which keeps them in step.
      return KotlinTypeFactory.flexibleType(this.getLowerBound().replaceAttributes(callback), this.getUpperBound().replaceAttributes(callback));
   }

   @Override
   public final String render(DescriptorRenderer items, DescriptorRendererOptions upper) {
      Intrinsics.checkNotNull(items, "");
      Intrinsics.checkNotNull(upper, "");
      String text;
      // Debug options print "(lower..upper)". Otherwise the renderer merges the two texts using
      // the constructor's built-ins, which must be non-null.
      if (upper.getDebugMode()) {
         // Example: lower Int and upper Int? render as "(Int..Int?)".
         text = "(" + items.renderType(this.getLowerBound()) + ".." + items.renderType(this.getUpperBound()) + ')';
      } else {
         String leftText = items.renderType(this.getLowerBound());
         String rightText = items.renderType(this.getUpperBound());
         // Every FlexibleType is a KotlinType, so this cast cannot fail.
         KotlinType node = (KotlinType)this;
         Intrinsics.checkNotNull(node, "");
         KotlinBuiltIns context = node.getConstructor().getBuiltIns();
         Intrinsics.checkNotNullExpressionValue(context, "");
         text = items.renderFlexibleType(leftText, rightText, context);
      }

      return text;
   }

   @Override
   public final String toString() {
      // Uses the bounds' own toString and ignores renderer options.
      return "(" + this.getLowerBound() + ".." + this.getUpperBound() + ')';
   }

   @Override
   public final UnwrappedType makeNullableAsSpecified(boolean minimal) {
      // Example: with minimal true, bounds A and B? give the flexible type from A? to B?.
      return KotlinTypeFactory.flexibleType(this.getLowerBound().makeNullableAsSpecified(minimal), this.getUpperBound().makeNullableAsSpecified(minimal));
   }

   /**
    * Both refined bounds must be non-null SimpleTypes. The result is always a new pair.
    */
   private FlexibleType substitutePair(KotlinTypeRefiner option) {
      Intrinsics.checkNotNull(option, "");
      KotlinType method = option.refineType(this.getLowerBound());
      Intrinsics.checkNotNull(method);
      SimpleType leftVariable = (SimpleType)method;
      method = option.refineType(this.getUpperBound());
      Intrinsics.checkNotNull(method);
      return (FlexibleType)(new TypePair(leftVariable, (SimpleType)method));
   }

   @Override
   public final SimpleType getDelegate() {
      // Because the delegate is the lower bound, a pair's attributes, constructor, arguments and
      // scope are those of its lower bound.
      return this.getLowerBound();
   }
}
