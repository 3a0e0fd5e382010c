/*
 * Adapts AnnotatedDeclaration objects to the untyped AnnotationsProviderBase contract. Each
 * override casts its Object argument to AnnotatedDeclaration and rejects null through ParamChecks.
 * It then reads either the set returned by AnnotationResolver.resolve or the declaration's own
 * fqName and valueArguments. valueArgumentsOf turns the declaration's arguments into one flat list
 * of enum entry names, with flatten recursing through nested array values.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class FragmentAnnotationsProvider extends AnnotationsProviderBase {
    @Override
    public final Object annotationsOf(Object annotated) {
        AnnotatedDeclaration declaration = (AnnotatedDeclaration) annotated;
        ParamChecks.checkNotNullParameter(declaration, "");
        AnnotationSet annotations = AnnotationResolver.resolve(declaration);
        // Unlike annotationListOf, which falls back to an empty list, this hands a null resolution
        // to ParamChecks.checkNotNull instead of returning it.
        ParamChecks.checkNotNull(annotations);
        return annotations;
    }

    @Override
    public final Iterable annotationListOf(Object annotated) {
        AnnotatedDeclaration declaration = (AnnotatedDeclaration) annotated;
        ParamChecks.checkNotNullParameter(declaration, "");
        AnnotationSet annotations = AnnotationResolver.resolve(declaration);
        if (annotations != null) {
            Iterable list = (Iterable) annotations.annotationList();
            if (list != null) {
                return list;
            }
        }

        // Reached when the resolution or its annotationList is null, so callers get an iterable
        // here and never null.
        return (Iterable) (List) EmptyList.INSTANCE;
    }

    @Override
    public final FqName fqNameOf(Object annotated) {
        AnnotatedDeclaration declaration = (AnnotatedDeclaration) annotated;
        ParamChecks.checkNotNullParameter(declaration, "");
        return declaration.fqName();
    }

    @Override
    public final Iterable valueArgumentsOf(Object annotated, boolean shallow) {
        AnnotatedDeclaration declaration = (AnnotatedDeclaration) annotated;
        ParamChecks.checkNotNullParameter(declaration, "");
        Map arguments = declaration.valueArguments();
        Collection result = (Collection) (new ArrayList());
        Iterator iterator = arguments.entrySet().iterator();

        // when shallow, only the argument named VALUE_ARGUMENT_NAME is expanded
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Name name = (Name) entry.getKey();
            AnnotationValue value = (AnnotationValue) entry.getValue();
            // Example: arguments value=EnumValue A and other=EnumValue B give only the name of A
            // when shallow, and both names in the map's iteration order otherwise; a skipped
            // argument adds an empty list.
            CollectionUtils.addAll(result,
                    (Iterable) (!shallow || ParamChecks.isSameName(name, AnnotationArgumentNames.VALUE_ARGUMENT_NAME) ? this.flatten(
                            value) : (List) EmptyList.INSTANCE));
        }

        return (Iterable) (List) result;
    }

    /**
     * Recursive walk: an array value concatenates the flattened results of its elements in order,
     * so ArrayValue[EnumValue A, ArrayValue[EnumValue B]] yields the name of A, then the name of
     * B.
     */
    private final List<String> flatten(AnnotationValue<?> annotationValue) {
        List result;
        if (annotationValue instanceof ArrayValue) {
            Iterable elements = (Iterable) ((ArrayValue) annotationValue).getValue();
            Collection destination = (Collection) (new ArrayList());
            Iterator iterator = elements.iterator();

            while (iterator.hasNext()) {
                AnnotationValue element = (AnnotationValue) iterator.next();
                CollectionUtils.addAll(destination, (Iterable) this.flatten(element));
            }

            result = (List) destination;
        } else if (annotationValue instanceof EnumValue) {
            result = Collections.singletonList(((EnumValue) annotationValue).value.getName());
            ParamChecks.checkNotNullExpressionValue(result, "");
        } else {
            // Any other AnnotationValue kind adds nothing, at the top level or at any depth inside
            // arrays.
            result = (List) EmptyList.INSTANCE;
        }

        return result;
    }

    public FragmentAnnotationsProvider(AnnotationsSource source) {
        super(source);
        ParamChecks.checkNotNullParameter(source, "");
    }
}
