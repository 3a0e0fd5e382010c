/*
 * Joins AuthenticationCallbackProvider with the type-parameter descriptor contract. It restates
 * accessors for the type constructor, default type, index, variance, upper bounds, reification,
 * and capture from an outer declaration.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Redeclares getTypeConstructor from ClassifierDescriptor. getOriginal returns this same interface type.
 */
public interface TypeParameter extends AuthenticationCallbackProvider, TypeParameterDescriptor {
    @Override
    TypeConstructor getTypeConstructor();

    SimpleType getDefaultType();

    int getIndex();

    TypeParameter getOriginal();

    Variance getVariance();

    List<KotlinType> getUpperBounds();

    boolean isCapturedFromOuterDeclaration();

    boolean isReified();
}
