package common;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class ErrorTypeImpl implements TypeConstructor {
    final ErrorTypeKind kind;
    public final String[] messages;
    private final String message;

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final List<TypeParameter> getParameters() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final TypeDeclaration getDeclaration() {
        return (TypeDeclaration) ErrorDeclarations.getErrorClass();
    }

    @Override
    public final Collection<TypeReference> getEmptyMethods() {
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final BuiltIns getIterator() {
        return (BuiltIns) StandardBuiltIns.getInstance();
    }

    @Override
    public final TypeConstructor refine(TypeRefiner typeRefiner) {
        return this;
    }

    public ErrorTypeImpl(ErrorTypeKind errorTypeKind, String... formatArgs) {
        this.kind = errorTypeKind;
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
