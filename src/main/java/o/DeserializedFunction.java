/*
 * A Kotlin reflection function descriptor built from serialized metadata. It keeps the protobuf
 * Function message together with the name resolver, type table, version requirement table and
 * container source that go with it, and returns them through the
 * DeserializedCallableMemberDescriptor getters. The public constructor delegates with a null
 * source, which becomes SourceElement.NO_SOURCE. When the superclass asks for a copy,
 * createSubstitutedCopy builds a new instance that shares the same proto and tables, so every copy
 * reads its data from the same metadata.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

public final class DeserializedFunction extends SimpleFunctionDescriptorImpl implements DeserializedCallableMemberDescriptor {
    /**
     * Stored as given and never changed; getProto returns it widened to MessageLite.
     */
    private final ProtoBuf.Function proto;
    private final TypeTable typeTable;
    private final NameResolver nameResolver;
    private final VersionRequirementTable versionRequirementTable;
    /**
     * May be null: unlike the other arguments it is not checked, and it is handed unchanged to
     * every copy.
     */
    private final DeserializedContainerSource containerSource;

    /**
     * Entry point for callers: it passes a null source, which the private constructor replaces
     * with NO_SOURCE.
     */
    public DeserializedFunction(DeclarationDescriptor owner, SimpleFunctionDescriptor original, Annotations annotations, Name name, CallableMemberDescriptor.Kind kind, ProtoBuf.Function function, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, DeserializedContainerSource containerSource) {
        this(owner, original, annotations, name, kind, function, nameResolver, typeTable, versionRequirementTable, containerSource, (SourceElement) null);
    }

    @Override // DeserializedCallableMemberDescriptor
    public final MessageLite getProto() {
        return (MessageLite) this.proto;
    }

    private DeserializedFunction(DeclarationDescriptor owner, SimpleFunctionDescriptor original, Annotations annotations, Name name, CallableMemberDescriptor.Kind kind, ProtoBuf.Function function, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, DeserializedContainerSource containerSource, SourceElement source) {
        // The null source has to be replaced inline because the super call must come first, so the
        // checks below run only after the superclass constructor has received these values.
        super(owner, original, annotations, name, kind, source == null ? SourceElement.NO_SOURCE : source);
        Intrinsics.checkNotNullParameter(owner, "");
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(kind, "");
        Intrinsics.checkNotNullParameter(function, "");
        Intrinsics.checkNotNullParameter(nameResolver, "");
        Intrinsics.checkNotNullParameter(typeTable, "");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "");
        this.proto = function;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }

    @Override // DeserializedCallableMemberDescriptor
    public final NameResolver getNameResolver() {
        return this.nameResolver;
    }

    @Override // DeserializedCallableMemberDescriptor
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override // DeserializedCallableMemberDescriptor
    public final DeserializedContainerSource getContainerSource() {
        return this.containerSource;
    }

    /**
     * Factory the superclass uses for copies. The new descriptor takes the given owner, original,
     * kind, annotations and source, but reuses this instance's proto, resolver and tables.
     */
    @Override // FunctionDescriptorImpl
    public final FunctionDescriptorImpl createSubstitutedCopy(DeclarationDescriptor owner, FunctionDescriptor original, CallableMemberDescriptor.Kind kind, Name name, Annotations annotations, SourceElement source) {
        Name copyName;
        Intrinsics.checkNotNullParameter(owner, "");
        Intrinsics.checkNotNullParameter(kind, "");
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(source, "");
        // A null original passes the cast; any other FunctionDescriptor that is not a
        // SimpleFunctionDescriptor throws ClassCastException here.
        SimpleFunctionDescriptor simpleOriginal = (SimpleFunctionDescriptor) original;
        // A null name means keep the current one, so copying a function named foo with name null
        // yields another foo.
        if (name == null) {
            copyName = getName();
            Intrinsics.checkNotNullExpressionValue(copyName, "");
        } else {
            copyName = name;
        }
        DeserializedFunction copy = new DeserializedFunction(owner, simpleOriginal, annotations, copyName, kind, this.proto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
        // This flag is not a constructor argument, so it is copied explicitly; otherwise the copy
        // would not carry this instance's setting.
        copy.setHasStableParameterNames(hasStableParameterNames());
        return copy;
    }
}
