/*
 * Reads annotations and compile-time constants stored as protobuf extensions on Kotlin metadata
 * messages and turns them into AnnotationInfo objects or constant values. nameResolver supplies
 * the extension descriptors that pick which extension each method reads, and deserializer decodes
 * what is found using a string table. The class, callable, enum entry, parameter, type and type
 * parameter methods share one path: fetch the extension list, use an empty list when it is null,
 * then decode each annotation in order into a new ArrayList. The default value, additional, field
 * and delegate methods return null or the empty list after checking their arguments.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class AnnotationLoader implements AnnotationProvider
{
    /**
     * Decodes each ProtoBuf.Annotation or argument value, resolving names through the string table
     * passed on each call; the constructor builds it once from the module context and class
     * lookup.
     */
    private final AnnotationReader deserializer;
    /**
     * Holds the extension descriptors that select the protobuf extension each load method reads,
     * including the class, constructor, function, property, getter, setter, enum entry, parameter,
     * type and type parameter annotations and the compile-time value.
     */
    private final AnnotationExtensions nameResolver;
    
    /**
     * Each of the three arguments is passed to ParameterChecks.requireNonNull before any field is
     * set; only nameResolver is kept, and the other two go into the new AnnotationReader.
     */
    public AnnotationLoader(final ModuleContext moduleContext, final ClassLookup classLookup, final AnnotationExtensions nameResolver) {
        ParameterChecks.requireNonNull((Object)moduleContext, "");
        ParameterChecks.requireNonNull((Object)classLookup, "");
        ParameterChecks.requireNonNull((Object)nameResolver, "");
        this.nameResolver = nameResolver;
        this.deserializer = new AnnotationReader(moduleContext, classLookup);
    }
    
    @Override
    public Object loadDefaultValue(final MetadataContainer container, final ProtoBuf.Property property, final ValueType valueType) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)property, "");
        ParameterChecks.requireNonNull((Object)valueType, "");
        return null;
    }
    
    @Override
    public List<AnnotationInfo> loadAdditionalAnnotations(final MetadataContainer container, final ProtoMessage message, final AnnotatedCallableKind annotatedCallableKind) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)message, "");
        ParameterChecks.requireNonNull((Object)annotatedCallableKind, "");
        return (List)EmptyList.INSTANCE;
    }
    
    @Override
    public Object loadConstant(final MetadataContainer container, final ProtoBuf.Property property, final ValueType valueType) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)property, "");
        ParameterChecks.requireNonNull((Object)valueType, "");
        // Looks up the compileTimeValue extension on the property. When the extension is absent
        // the result is null; otherwise the value is decoded as valueType with the container's
        // string table.
        final ProtoBuf.Annotation.Argument.Value value = ProtoExtensionUtils.findExtension((GeneratedMessageLite.ExtendableMessage)property, this.nameResolver.compileTimeValue);
        return (value == null) ? null : this.deserializer.readValue(valueType, value, container.stringTable);
    }
    
    @Override
    public List<AnnotationInfo> loadClassAnnotations(final MetadataContainer.ClassContainer classContainer) {
        ParameterChecks.requireNonNull((Object)classContainer, "");
        // A null extension list is replaced by the empty list below, so a class with no stored
        // annotations gives an empty result.
        final List<ProtoBuf.Annotation> annotations = classContainer.classProto.getExtension(this.nameResolver.classAnnotation);
        Object source = annotations;
        if (annotations == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        // Presizes the output to the source size when it is known; 10 is only an initial capacity
        // for an iterable that is not a Collection and does not limit the result. Example: a list
        // of 3 annotations gives capacity 3 and a 3-element result in the same order.
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        // Decodes each annotation with the class container's own string table and keeps the source
        // order.
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, classContainer.stringTable));
        }
        return result;
    }
    
    @Override
    public List<AnnotationInfo> loadCallableAnnotations(final MetadataContainer container, final ProtoMessage message, final AnnotatedCallableKind annotatedCallableKind) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)message, "");
        ParameterChecks.requireNonNull((Object)annotatedCallableKind, "");
        final List<ProtoBuf.Annotation> list;
        if (message instanceof ProtoBuf.Constructor) {
            list = ((ProtoBuf.Constructor)message).getExtension(this.nameResolver.constructorAnnotation);
        }
        else if (message instanceof ProtoBuf.Function) {
            list = ((ProtoBuf.Function)message).getExtension(this.nameResolver.functionAnnotation);
        }
        else {
            // A message that is not a constructor, function or property fails at once with
            // IllegalStateException.
            if (!(message instanceof ProtoBuf.Property)) {
                throw new IllegalStateException("Unknown message: " + message);
            }
            switch (annotatedCallableKind) {
                case PROPERTY:
                    list = ((ProtoBuf.Property)message).getExtension(this.nameResolver.propertyAnnotation);
                    break;
                case PROPERTY_GETTER:
                    list = ((ProtoBuf.Property)message).getExtension(this.nameResolver.propertyGetterAnnotation);
                    break;
                case PROPERTY_SETTER:
                    list = ((ProtoBuf.Property)message).getExtension(this.nameResolver.propertySetterAnnotation);
                    break;
                // For a property message, any kind other than PROPERTY, PROPERTY_GETTER or
                // PROPERTY_SETTER throws here.
                default:
                    throw new IllegalStateException("Unsupported callable kind with property proto");
            }
        }
        // Uses the same null-to-empty and presizing steps as loadClassAnnotations; annotations are
        // decoded with container.stringTable.
        Object source = list;
        if (list == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, container.stringTable));
        }
        return result;
    }
    
    @Override
    public List<AnnotationInfo> loadFieldAnnotations(final MetadataContainer container, final ProtoBuf.Property property) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)property, "");
        return (List)EmptyList.INSTANCE;
    }
    
    @Override
    public List<AnnotationInfo> loadEnumEntryAnnotations(final MetadataContainer container, final ProtoBuf.EnumEntry enumEntry) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)enumEntry, "");
        // Reads the annotations from the enum entry's own extension. A null list becomes the empty
        // list, and each element is decoded with the container's string table.
        final List<ProtoBuf.Annotation> annotations = enumEntry.getExtension(this.nameResolver.enumEntryAnnotation);
        Object source = annotations;
        if (annotations == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, container.stringTable));
        }
        return result;
    }
    
    @Override
    public List<AnnotationInfo> loadDelegateAnnotations(final MetadataContainer container, final ProtoBuf.Property property) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)property, "");
        return (List)EmptyList.INSTANCE;
    }
    
    @Override
    public List<AnnotationInfo> loadParameterAnnotations(final MetadataContainer container, final ProtoMessage message, final AnnotatedCallableKind annotatedCallableKind, final int parameterIndex, final ProtoBuf.ValueParameter valueParameter) {
        ParameterChecks.requireNonNull((Object)container, "");
        ParameterChecks.requireNonNull((Object)message, "");
        ParameterChecks.requireNonNull((Object)annotatedCallableKind, "");
        ParameterChecks.requireNonNull((Object)valueParameter, "");
        final List<ProtoBuf.Annotation> annotations = valueParameter.getExtension(this.nameResolver.parameterAnnotation);
        Object source = annotations;
        if (annotations == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, container.stringTable));
        }
        return result;
    }
    
    @Override
    public List<AnnotationInfo> loadTypeAnnotations(final ProtoBuf.Type type, final StringTable stringTable) {
        ParameterChecks.requireNonNull((Object)type, "");
        ParameterChecks.requireNonNull((Object)stringTable, "");
        final List<ProtoBuf.Annotation> annotations = type.getExtension(this.nameResolver.typeAnnotation);
        Object source = annotations;
        if (annotations == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, stringTable));
        }
        return result;
    }
    
    @Override
    public List<AnnotationInfo> loadTypeParameterAnnotations(final ProtoBuf.TypeParameter typeParameter, final StringTable stringTable) {
        ParameterChecks.requireNonNull((Object)typeParameter, "");
        ParameterChecks.requireNonNull((Object)stringTable, "");
        final List<ProtoBuf.Annotation> annotations = typeParameter.getExtension(this.nameResolver.typeParameterAnnotation);
        Object source = annotations;
        if (annotations == null) {
            source = EmptyList.INSTANCE;
        }
        ParameterChecks.requireNonNull(source, "");
        final Iterable iterable = (Iterable)source;
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection<?>)iterable).size();
        }
        else {
            size = 10;
        }
        final List<AnnotationInfo> result = new ArrayList<AnnotationInfo>(size);
        for (final Object annotation : iterable) {
            result.add(this.deserializer.readAnnotation((ProtoBuf.Annotation)annotation, stringTable));
        }
        return result;
    }
}
