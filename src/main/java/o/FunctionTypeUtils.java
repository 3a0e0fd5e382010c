/*
 * Recognises built-in function types and builds and takes apart their type arguments. buildType
 * lays the arguments out as leading types, an optional receiver, the value parameters and finally
 * the return type. It records that layout in two annotations: a count annotation holding the
 * number of leading types, and a marker when a receiver is present. The readers slice the argument
 * list back using those same annotations, so they give sensible slices only for types whose
 * annotations match that layout. getFunctionKind classifies a declaration by its qualified name,
 * and isFunctionType and isSuspendFunction build on it.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public final class FunctionTypeUtils {
    /**
     * True only when the type's classifier resolves to the SuspendFunction kind. A type with no
     * declaration compares null against that kind and gives false.
     */
    public static final boolean isSuspendFunction(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "");
        ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
        return (declaration != null ? getFunctionKind((Declaration) declaration) : null) == FunctionClassKind.SuspendFunction;
    }

    /**
     * Accepts both plain and suspend function kinds; a missing declaration gives false without
     * calling getFunctionKind.
     */
    public static final boolean isFunctionType(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "");
        ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
        return declaration != null && isFunctionKind((Declaration) declaration);
    }

    private static boolean isFunctionKind(Declaration declaration) {
        Intrinsics.checkNotNullParameter(declaration, "");
        FunctionClassKind functionKind = getFunctionKind(declaration);
        return functionKind == FunctionClassKind.Function || functionKind == FunctionClassKind.SuspendFunction;
    }

    /**
     * Classifies only built-in class declarations and returns null for anything else, for names
     * that fail the safety check, and for an empty name. The short name and its parent package go
     * to the FunctionClassKind companion lookup, which yields the kind, or null when the name is
     * not a function class.
     */
    public static final FunctionClassKind getFunctionKind(Declaration declaration) {
        boolean safe;
        FunctionClassKind functionClassKind = null;
        Intrinsics.checkNotNullParameter(declaration, "");
        if (!(declaration instanceof ClassDeclaration)) {
            return null;
        }
        if (!BuiltInTypes.isBuiltIn(declaration)) {
            return null;
        }
        RawQualifiedName rawName = DeclarationNames.rawQualifiedNameOf(declaration);
        // A cached safe name settles the check at once; otherwise the raw string itself is
        // scanned.
        if (!(rawName.safeName != null)) {
            String str = rawName.value;
            if (str == null) {
                RawQualifiedName.reportNullValue(4);
            }
            // a name containing '<' is not safe
            safe = !(str.indexOf(60) >= 0);
        } else {
            safe = true;
        }
        boolean hasSafeName = safe;
        // An empty raw name is skipped, which leaves the kind null.
        if (hasSafeName && (!rawName.value.isEmpty())) {
            FunctionClassKind.Companion companion = FunctionClassKind.Companion;
            String shortName = rawName.shortName().text;
            if (shortName == null) {
                SimpleName.reportNullText(1);
            }
            Intrinsics.checkNotNullExpressionValue(shortName, "");
            QualifiedName packageName = rawName.toSafe().parent();
            Intrinsics.checkNotNullExpressionValue(packageName, "");
            Intrinsics.checkNotNullParameter(shortName, "");
            Intrinsics.checkNotNullParameter(packageName, "");
            FunctionClassKind.Companion.onNavigationEvent kindWithArity = FunctionClassKind.Companion.onNavigationEvent(shortName, packageName);
            if (kindWithArity != null) {
                functionClassKind = kindWithArity.onNavigationEvent;
            }
        }
        return functionClassKind;
    }

    /**
     * Returns the number of leading type arguments that buildType stores in the count annotation,
     * or 0 when the type has no such annotation. If the annotation exists but carries no value
     * under the count key, checkNotNull throws instead of defaulting.
     */
    private static int getArgumentCount(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "");
        AnnotationEntry annotation = AnnotationLists.of(type.getAnnotations()).find(StandardTypeNames.QualifiedNames.countAnnotation);
        if (annotation == null) {
            return 0;
        }
        Map arguments = annotation.getValueArguments();
        SimpleName countKey = StandardTypeNames.countKey;
        Intrinsics.checkNotNullParameter(arguments, "");
        AnnotationValue countValue = (AnnotationValue) MapUtils.getValue(arguments, countKey);
        Intrinsics.checkNotNull(countValue);
        return ((Number) ((IntAnnotationValue) countValue).getValue()).intValue();
    }

    /**
     * Returns the argument at the index just past the leading types, which in buildType's layout
     * is the receiver. Types without the receiver marker give null. For example, with one leading
     * type plus a receiver, getArgumentCount returns 1 and the receiver sits at index 1.
     */
    public static final TypeModel getReturnType(TypeModel type) {
        boolean hasReceiver;
        Intrinsics.checkNotNullParameter(type, "");
        isFunctionType(type);
        if (AnnotationLists.of(type.getAnnotations()).find(StandardTypeNames.QualifiedNames.receiverAnnotation) != null) {
            hasReceiver = true;
        } else {
            hasReceiver = false;
        }
        if (!hasReceiver) {
            return null;
        }
        return ((TypeArgument) type.getArguments().get(getArgumentCount(type))).getType();
    }

    /**
     * Returns the types of the first getArgumentCount arguments, that is, the leading types. A
     * count of 0 returns the shared empty list rather than a new one.
     */
    public static final List<TypeModel> getArgumentTypes(TypeModel type) {
        List list;
        Intrinsics.checkNotNullParameter(type, "");
        isFunctionType(type);
        int argumentCount = getArgumentCount(type);
        if (argumentCount == 0) {
            list = (List) EmptyList.INSTANCE;
        } else {
            Iterable<TypeArgument> subList = type.getArguments().subList(0, argumentCount);
            Intrinsics.checkNotNullParameter(subList, "");
            Iterable iterable = subList;
            Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            for (TypeArgument argument : subList) {
                TypeModel argumentType = argument.getType();
                Intrinsics.checkNotNullExpressionValue(argumentType, "");
                ((List) arrayList).add(argumentType);
            }
            list = (List) arrayList;
        }
        return list;
    }

    /**
     * Returns the type of the final argument, which buildType always fills with the return type.
     */
    public static final TypeModel getLastArgumentType(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "");
        isFunctionType(type);
        TypeModel lastType = CollectionUtils.last(type.getArguments()).getType();
        Intrinsics.checkNotNullExpressionValue(lastType, "");
        return lastType;
    }

    /**
     * Returns the value-parameter arguments. It skips the leading types, skips one more slot when
     * the type is a function type carrying the receiver marker, and drops the last slot, which
     * holds the return type. For example, one leading type, a receiver, two parameters and a
     * return type make five arguments, so the slice runs from index 2 up to but not including 4.
     */
    public static final List<TypeArgument> getValueParameterTypes(TypeModel type) {
        Intrinsics.checkNotNullParameter(type, "");
        isFunctionType(type);
        List<TypeArgument> list = type.getArguments();
        int argumentCount = getArgumentCount(type);
        Intrinsics.checkNotNullParameter(type, "");
        return list.subList(argumentCount + ((!isFunctionType(type) || AnnotationLists.of(type.getAnnotations()).find(StandardTypeNames.QualifiedNames.receiverAnnotation) == null) ? 0 : 1), list.size() - 1);
    }

    /**
     * Reads a parameter name from the parameter-name annotation that buildType attaches. Null
     * comes back when the annotation is absent, when its single value argument is missing or is
     * not a string value, or when the string is not a valid identifier.
     */
    public static final SimpleName getNameOrNull(TypeModel type) {
        String str;
        Intrinsics.checkNotNullParameter(type, "");
        AnnotationEntry annotation = AnnotationLists.of(type.getAnnotations()).find(StandardTypeNames.QualifiedNames.parameterNameAnnotation);
        if (annotation == null) {
            return null;
        }
        Object singleValue = CollectionUtils.singleOrNull((Iterable) annotation.getValueArguments().values());
        if (!(singleValue instanceof StringAnnotationValue)) {
            singleValue = null;
        }
        StringAnnotationValue stringValue = (StringAnnotationValue) singleValue;
        if (stringValue == null) {
            return null;
        }
        String value = (String) stringValue.getValue();
        if (value == null) {
            return null;
        }
        if (!SimpleName.isValidIdentifier(value)) {
            value = null;
        }
        if (value == null || (str = value) == null) {
            return null;
        }
        return SimpleName.identifier(str);
    }

    /**
     * Forwards to buildType with lookUpInPackage false, so the function class is fetched from the
     * built-ins directly.
     */
    public static ConcreteType buildType$default(BuiltInTypes builtIns, AnnotationSet annotations, TypeModel receiverType, List leadingTypes, List parameterTypes, List parameterNames, TypeModel returnType) {
        return buildType(builtIns, annotations, receiverType, leadingTypes, parameterTypes, parameterNames, returnType, false);
    }

    /**
     * Builds a function type from the given receiver, leading types, parameters and return type.
     * The arity used to pick the function class counts the receiver, the leading types and the
     * parameters, but not the return type. So a receiver with two parameters and no leading types
     * gives arity 3 and four type arguments. When parameterNames is not null, it is read at the
     * same index as parameterTypes and must be at least as long.
     */
    public static final ConcreteType buildType(BuiltInTypes builtIns, AnnotationSet annotations, TypeModel receiverType, List<? extends TypeModel> leadingTypes, List<? extends TypeModel> parameterTypes, List<SimpleName> parameterNames, TypeModel returnType, boolean lookUpInPackage) {
        Intrinsics.checkNotNullParameter(builtIns, "");
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(leadingTypes, "");
        Intrinsics.checkNotNullParameter(parameterTypes, "");
        Intrinsics.checkNotNullParameter(returnType, "");
        Intrinsics.checkNotNullParameter(leadingTypes, "");
        Intrinsics.checkNotNullParameter(parameterTypes, "");
        Intrinsics.checkNotNullParameter(returnType, "");
        Intrinsics.checkNotNullParameter(builtIns, "");
        // arguments in order: leading types, receiver, parameters, return type
        List arrayList = new ArrayList(parameterTypes.size() + leadingTypes.size() + (receiverType == null ? 0 : 1) + 1);
        Iterable iterable = leadingTypes;
        Intrinsics.checkNotNullParameter(iterable, "");
        Iterable iterable2 = iterable;
        Collection arrayList2 = new ArrayList(iterable2 instanceof Collection ? ((Collection) iterable2).size() : 10);
        for (TypeModel leadingType : (Iterable<TypeModel>) iterable2) {
            Intrinsics.checkNotNullParameter(leadingType, "");
            ((List) arrayList2).add(new SimpleTypeArgument(leadingType));
        }
        arrayList.addAll((Collection) arrayList2);
        Collection collection = (Collection) arrayList;
        SimpleTypeArgument receiverArgument;
        // A null receiver adds no slot, so every later argument sits one index lower.
        if (receiverType != null) {
            Intrinsics.checkNotNullParameter(receiverType, "");
            receiverArgument = new SimpleTypeArgument(receiverType);
        } else {
            receiverArgument = null;
        }
        Intrinsics.checkNotNullParameter(collection, "");
        if (receiverArgument != null) {
            collection.add(receiverArgument);
        }
        int i = 0;
        // Each parameter keeps its own annotations. A usable name adds a parameter-name annotation
        // with a single name key, so getNameOrNull can read it back.
        for (Object obj : parameterTypes) {
            int i2 = i + 1;
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            TypeModel parameterType = (TypeModel) obj;
            SimpleName parameterName = parameterNames != null ? parameterNames.get(i) : null;
            // Special names are treated like missing ones and get no annotation.
            if (parameterName == null || parameterName.special) {
                parameterName = null;
            }
            if (parameterName != null) {
                QualifiedName nameAnnotation = StandardTypeNames.QualifiedNames.parameterNameAnnotation;
                SimpleName nameKey = SimpleName.identifier("name");
                String str = parameterName.text;
                if (str == null) {
                    SimpleName.reportNullText(1);
                }
                Intrinsics.checkNotNullExpressionValue(str, "");
                Pair pair = new Pair<>(nameKey, new StringAnnotationValue(str));
                Intrinsics.checkNotNullParameter(pair, "");
                Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                Intrinsics.checkNotNullExpressionValue(singletonMap, "");
                parameterType = TypeAnnotations.replace(parameterType, AnnotationSet.factory.create(CollectionUtils.plus((Iterable) AnnotationLists.of(parameterType.getAnnotations()), new BuiltInAnnotation(builtIns, nameAnnotation, singletonMap))));
            }
            Intrinsics.checkNotNullParameter(parameterType, "");
            ((List) collection).add(new SimpleTypeArgument(parameterType));
            i = i2;
        }
        Intrinsics.checkNotNullParameter(returnType, "");
        ((List) arrayList).add(new SimpleTypeArgument(returnType));
        List arguments = (List) arrayList;
        // The arity excludes the return type and selects the numbered function class.
        int size = (receiverType == null ? 0 : 1) + leadingTypes.size() + parameterTypes.size();
        Intrinsics.checkNotNullParameter(builtIns, "");
        ClassDeclaration functionClass;
        // With lookUpInPackage, the class is searched by name in the built-ins module's package;
        // otherwise it is fetched from the built-ins directly. On the package path a null result
        // is reported through BuiltInTypes.
        if (lookUpInPackage) {
            QualifiedName builtInsPackage = StandardTypeNames.builtInsPackage;
            SimpleName className = SimpleName.identifier(StandardTypeNames.functionName(size));
            QualifiedName classQualifiedName = new QualifiedName(builtInsPackage.rawName.child(className), builtInsPackage);
            functionClass = ClassLookup.find(builtIns.getBuiltInsModule(), classQualifiedName, NoLookupLocation.FROM_BUILTINS);
            if (functionClass == null) {
                BuiltInTypes.reportNullResult(13);
            }
            if (functionClass == null) {
                BuiltInTypes.reportNullResult(18);
            }
        } else {
            functionClass = builtIns.getBuiltInClass(StandardTypeNames.functionClassName(size));
        }
        Intrinsics.checkNotNullExpressionValue(functionClass, "");
        // The receiver marker is added only when it is missing, so annotations that already carry
        // it pass through unchanged.
        if (receiverType != null) {
            Intrinsics.checkNotNullParameter(annotations, "");
            Intrinsics.checkNotNullParameter(builtIns, "");
            if (!annotations.hasAnnotation(StandardTypeNames.QualifiedNames.receiverAnnotation)) {
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                Intrinsics.checkNotNull(emptyMap);
                annotations = AnnotationSet.factory.create(CollectionUtils.plus((Iterable) annotations, new BuiltInAnnotation(builtIns, StandardTypeNames.QualifiedNames.receiverAnnotation, (Map) emptyMap)));
            }
        }
        // The count annotation records how many leading types precede the receiver, which
        // getArgumentCount later reads. It is left out when there are no leading types, which
        // matches getArgumentCount's default of 0.
        if (!((Collection) leadingTypes).isEmpty()) {
            int size2 = leadingTypes.size();
            Intrinsics.checkNotNullParameter(annotations, "");
            Intrinsics.checkNotNullParameter(builtIns, "");
            if (!annotations.hasAnnotation(StandardTypeNames.QualifiedNames.countAnnotation)) {
                Pair pair = new Pair<>(StandardTypeNames.countKey, new IntAnnotationValue(size2));
                Intrinsics.checkNotNullParameter(pair, "");
                Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                Intrinsics.checkNotNullExpressionValue(singletonMap, "");
                annotations = AnnotationSet.factory.create(CollectionUtils.plus((Iterable) annotations, new BuiltInAnnotation(builtIns, StandardTypeNames.QualifiedNames.countAnnotation, singletonMap)));
            }
        }
        Intrinsics.checkNotNullParameter(annotations, "");
        // The default translator converts the annotations to type attributes before the type is
        // created from the function class and the argument list.
        return TypeFactory.create(((TypeAttributeTranslator) TypeAttributeTranslators.defaultTranslator).toAttributes(annotations), functionClass, arguments);
    }
}
