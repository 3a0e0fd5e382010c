package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class GenericTypeFactory {
    
    // Abstract public interface with a single contravariant type parameter "T".
    private static final MutableClassModel INJECTOR;

    // Rebuilds the given function type with an extra trailing parameter typed by INJECTOR<returnType>
    // and a nullable "Any" result.
    public static final SimpleTypeModel create(final TypeModel type) {
        NullChecks.checkParameter(type, "");
        FunctionTypeSupport.checkFunctionType(type);
        NullChecks.checkParameter(type, "");
        // These built-ins, taken from the input's constructor, are the ones passed to
        // createFunctionType; a later lookup on the same constructor only supplies nullable Any.
        final BuiltInsModel builtIns = type.getConstructor().getBuiltIns();
        NullChecks.checkValue(builtIns, "");
        final AnnotationsModel annotations = TypeAttributeConversions.toAnnotations(type.getAttributes());
        final TypeModel receiverType = FunctionTypeSupport.getReceiverType(type);
        final List<TypeModel> contextReceiverTypes = FunctionTypeSupport.getContextReceiverTypes(type);
        final Iterable<TypeArgumentModel> arguments = (Iterable) FunctionTypeSupport.getValueParameterArguments(type);
        NullChecks.checkParameter(arguments, "");
        int size;
        // Sets the list's starting capacity to the argument count when it is known, and to 10
        // otherwise; this affects capacity only, not the contents.
        if (arguments instanceof Collection) {
            size = ((Collection)arguments).size();
        }
        else {
            size = 10;
        }
        final Collection parameterTypes = new ArrayList<>(size);
        // Only each argument's type is kept; nothing else the argument model carries is copied.
        for (final TypeArgumentModel argument : arguments) {
            parameterTypes.add(argument.getType());
        }
        final TypeAttributesModel attributes = TypeAttributesModel.Companion.getEmpty();
        // The extra parameter's type is built from the interface's type constructor and empty
        // attributes, with one type argument that wraps the input's return type.
        final TypeConstructorModel constructor = GenericTypeFactory.INJECTOR.getTypeConstructor();
        NullChecks.checkValue(constructor, "");
        final TypeModel returnType = FunctionTypeSupport.getReturnType(type);
        NullChecks.checkParameter(returnType, "");
        final List returnTypeArguments = Collections.singletonList((TypeArgumentModel) new TypeArgumentImpl(returnType));
        NullChecks.checkValue(returnTypeArguments, "");
        // The new type is appended after the existing parameter types, so it becomes the last
        // value parameter. For example, (Int, String) -> Boolean gains a third parameter of type
        // I<Boolean>.
        final List allParameterTypes = CollectionsExt.plus(parameterTypes,
                SimpleTypeFactory.create(attributes, constructor, returnTypeArguments, false));
        NullChecks.checkParameter(type, "");
        final BuiltInsModel builtIns1 = type.getConstructor().getBuiltIns();
        NullChecks.checkValue(builtIns1, "");
        final SimpleTypeModel nullableAnyType = builtIns1.getNullableAnyType();
        NullChecks.checkValue(nullableAnyType, "");
        // The result type is always nullable Any, whatever R was, and the input's marked
        // nullability is copied, so a nullable function type stays nullable.
        return FunctionTypeSupport.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes,
                allParameterTypes, null, (TypeModel) nullableAnyType).withNullability(type.isMarkedNullable());
    }
    
    static {
        // The interface lives in a package fragment attached to the error module, under the
        // built-in package name.
        final Declaration packageFragment = (Declaration) new PackageFragmentModel(ErrorDescriptors.errorModule(),
                BuiltInNames.PACKAGE_NAME);
        final DeclarationName interfaceName = BuiltInNames.CLASS_NAMES.interfaceName.shortName();
        if (interfaceName == null) {
            QualifiedName.reportNull(9);
        }
        final MutableClassModel classModel = new MutableClassModel(packageFragment, ClassKind.INTERFACE, interfaceName,
                SourceLocation.NONE, LockBasedStorageManager.NO_LOCKS);
        final Modality modality = Modality.ABSTRACT;
        if (modality == null) {
            MutableClassModel.reportNull(6);
        }
        classModel.modality = modality;
        final DeclarationVisibility visibility = Visibilities.PUBLIC;
        if (visibility == null) {
            MutableClassModel.reportNull(9);
        }
        classModel.visibility = visibility;
        // The single type parameter is T at index 0, declared with in-variance on the class model
        // and backed by the no-lock storage manager.
        final List typeParameters = Collections.singletonList(TypeParameterModel.create((Declaration) classModel,
                AnnotationsModel.Companion.getEmpty(), Variance.IN_VARIANCE, DeclarationName.identifier("T"), 0,
                LockBasedStorageManager.NO_LOCKS));
        NullChecks.checkValue(typeParameters, "");
        if (typeParameters == null) {
            MutableClassModel.reportNull(14);
        }
        // Type parameters may be set only once; a second attempt throws IllegalStateException
        // naming the class. They are set before createTypeConstructor is called.
        if (classModel.typeParameters != null) {
            final StringBuilder builder = new StringBuilder().append("Type parameters are already set for ");
            final DeclarationName name = classModel.name;
            if (name == null) {
                NamedClassBase.reportNull(2);
            }
            throw new IllegalStateException(builder.append(name).toString());
        }
        classModel.typeParameters = new ArrayList<>(typeParameters);
        classModel.createTypeConstructor();
        // Assigned only after the model is fully built, so create never sees a partly built
        // interface.
        INJECTOR = classModel;
    }
}
