/*
 * A Kotlin reflection type constructor that stands for an error type. It is not denotable and has
 * no parameters or supertypes. It uses ErrorUtils' error class as its declaration and the default
 * built-ins. refine returns the same instance whatever the refiner. Its text is built once in the
 * constructor and returned by toString.
 */
package common;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ErrorTypeImpl implements TypeConstructor {
    final ErrorTypeKind kind;
    public final String[] messages;
    private final String message;

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return (ClassifierDescriptor) ErrorUtils.INSTANCE.getErrorClass();
    }

    @Override
    public final Collection<KotlinType> getSupertypes() {
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        return (KotlinBuiltIns) DefaultBuiltIns.Companion.getInstance();
    }

    @Override
    public final TypeConstructor refine(KotlinTypeRefiner typeRefiner) {
        return this;
    }

    /**
     * The kind's debug message is formatted with the given arguments, and the result fills the
     * single placeholder of the error entity's debug text. Surplus arguments are ignored by
     * String.format; too few throw MissingFormatArgumentException.
     */
    public ErrorTypeImpl(ErrorTypeKind errorTypeKind, String... formatArgs) {
        this.kind = errorTypeKind;
        // When a caller passes an array explicitly, this field refers to that same array. Later
        // changes to it do not alter the already built message.
        this.messages = formatArgs;
        String debugText = ErrorEntity.ERROR_TYPE.getDebugText();
        String debugMessage = this.kind.getDebugMessage();
        Object[] args = this.messages;
        Object[] copyOf = Arrays.copyOf(args, args.length);
        String format = String.format(debugMessage, Arrays.copyOf(copyOf, copyOf.length));
        String format2 = String.format(debugText, Arrays.copyOf(new Object[]{format}, 1));
        this.message = format2;
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
