package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Function descriptor built from serialized metadata, keeping the proto and the tables needed to
 * resolve its names and types lazily.
 */
public final class DeserializedFunction extends SimpleFunctionImpl implements DeserializedMember {
    private final ProtoBuf.Function proto;
    private final TypeTable typeTable;
    private final NameResolver nameResolver;
    private final VersionRequirementTable versionRequirementTable;
    private final ContainerSource containerSource;

    /**
     * Public entry point; the source element is left null and becomes NO_SOURCE below.
     */
    public DeserializedFunction(DeclarationOwner owner, SimpleFunctionDeclaration original, AnnotationSet annotations, DeclarationName name, CallableMemberDescriptor.Kind kind, ProtoBuf.Function function, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, ContainerSource containerSource) {
        this(owner, original, annotations, name, kind, function, nameResolver, typeTable, versionRequirementTable, containerSource, (SourceElement) null);
    }

    @Override // o.DeserializedMember
    public final ProtoMessage getProto() {
        return (ProtoMessage) this.proto;
    }

    private DeserializedFunction(DeclarationOwner owner, SimpleFunctionDeclaration original, AnnotationSet annotations, DeclarationName name, CallableMemberDescriptor.Kind kind, ProtoBuf.Function function, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, ContainerSource containerSource, SourceElement source) {
        // A null source is replaced before reaching the superclass, so the superclass never sees
        // null.
        super(owner, original, annotations, name, kind, source == null ? SourceElement.NO_SOURCE : source);
        Checks.checkParameter(owner, "");
        Checks.checkParameter(annotations, "");
        Checks.checkParameter(name, "");
        Checks.checkParameter(kind, "");
        Checks.checkParameter(function, "");
        Checks.checkParameter(nameResolver, "");
        Checks.checkParameter(typeTable, "");
        Checks.checkParameter(versionRequirementTable, "");
        this.proto = function;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        // The container source is not checked and may be null.
        this.containerSource = containerSource;
    }

    @Override // o.DeserializedMember
    public final NameResolver getNameResolver() {
        return this.nameResolver;
    }

    @Override // o.DeserializedMember
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override // o.DeserializedMember
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }

    /**
     * Copies share the same proto, resolver and tables as this function; only owner, kind, name,
     * annotations and source can differ.
     */
    @Override // o.FunctionImpl
    public final FunctionImpl createCopy(DeclarationOwner owner, FunctionDeclaration original, CallableMemberDescriptor.Kind kind, DeclarationName name, AnnotationSet annotations, SourceElement source) {
        DeclarationName copyName;
        Checks.checkParameter(owner, "");
        Checks.checkParameter(kind, "");
        Checks.checkParameter(annotations, "");
        Checks.checkParameter(source, "");
        SimpleFunctionDeclaration simpleOriginal = (SimpleFunctionDeclaration) original;
        // A null name keeps the current name.
        if (name == null) {
            copyName = getName();
            Checks.checkValue(copyName, "");
        } else {
            copyName = name;
        }
        DeserializedFunction copy = new DeserializedFunction(owner, simpleOriginal, annotations, copyName, kind, this.proto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
        // Carried over explicitly because the new instance would otherwise lose the
        // stable-parameter-names flag.
        copy.setHasStableParameterNames(hasStableParameterNames());
        return copy;
    }
}
