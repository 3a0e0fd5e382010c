/*
 * Holds the Kotlin metadata protobuf extensions that attach annotation lists to each kind of
 * declaration. These cover class, constructor, function, property with its backing and delegate
 * fields, enum entry, value parameter, type and type parameter. It also holds the extension for a
 * property's compile-time constant value and an ExtensionRegistryLite. Callers read the matching
 * public field to look up annotations by declaration kind on a parsed ProtoBuf message.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * All fields are public and final, so the set of extensions is fixed at construction and visible
 * to every holder of the instance.
 */
public class ProtoAnnotations {
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotations;
    /**
     * Backing-field and delegate-field annotations are separate extensions on ProtoBuf.Property,
     * distinct from propertyAnnotations. The three sets are therefore stored and read
     * independently.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> backingFieldAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> delegateFieldAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotations;
    /**
     * Unlike the other extensions, this one maps a property to a single Annotation.Argument.Value
     * rather than to a list of annotations.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> propertyCompileTimeValues;
    /**
     * Typed ExtensionRegistryLite and filled from the constructor's first argument.
     */
    public final ExtensionRegistryLite nameResolver;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> valueParameterAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotations;
    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotations;

    /**
     * Each argument is stored unchanged and nothing is validated, so a null argument simply leaves
     * the matching field null.
     */
    public ProtoAnnotations(ExtensionRegistryLite nameResolver, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> propertyName, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> backingFieldAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> delegateFieldAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> propertyCompileTimeValues, GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> valueParameterAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotations, GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotations) {
        this.nameResolver = nameResolver;
        this.constructorAnnotations = constructorAnnotations;
        this.classAnnotations = classAnnotations;
        this.functionAnnotations = functionAnnotations;
        this.propertyAnnotations = propertyAnnotations;
        this.backingFieldAnnotations = backingFieldAnnotations;
        this.delegateFieldAnnotations = delegateFieldAnnotations;
        this.enumEntryAnnotations = enumEntryAnnotations;
        this.propertyCompileTimeValues = propertyCompileTimeValues;
        this.valueParameterAnnotations = valueParameterAnnotations;
        this.typeAnnotations = typeAnnotations;
        this.typeParameterAnnotations = typeParameterAnnotations;
    }
}
