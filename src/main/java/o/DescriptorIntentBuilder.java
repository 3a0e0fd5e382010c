/*
 * Package-level member scope built from a serialized package proto. The constructor turns the
 * proto's type table and version requirement table into a deserialization context and hands the
 * proto's functions, properties and type aliases to the base scope. Member listing and class
 * checks extend the base results with classes from the context's class factories for this package.
 * Classifier lookups are first recorded against the package fragment through the lookup tracker.
 * The scope reports no non-declared names, adds no enum entries, and prints as its display name.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class DescriptorIntentBuilder extends DeserializedScopeBase
{
    private final PackageFragment packageFragment;
    private final String displayName;
    /**
     * Taken from the fragment once at construction and used both for factory queries and for class
     * identifiers.
     */
    private final QualifiedName packageName;
    
    @Override
    public final Collection getContributedMembers(final DescriptorKindSelector kindSelector, final Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(kindSelector, "");
        Intrinsics.checkNotNullParameter(nameFilter, "");
        // Base members are collected with the get-all-descriptors lookup location; the name filter
        // applies only to them, not to the factory classes added below.
        final Collection members = collectMembers(kindSelector, nameFilter, (LookupLocationKind)NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
        final Iterable<ClassFactory> factories = context.components.classFactories;
        final QualifiedName packageName = this.packageName;
        final ArrayList list = new ArrayList();
        // Each factory's classes for this package are appended in factory order.
        for (final ClassFactory factory : factories) {
            CollectionUtils.addAll(list, (Iterable)factory.getAllClasses(packageName));
        }
        // With no factories the result holds just the base members.
        return (Collection)CollectionUtils.plus(members, list);
    }
    
    public DescriptorIntentBuilder(final PackageFragment packageFragment, final ProtoBuf.Package proto, final NameTable nameTable, final MetadataVersion metadataVersion, final ContainerSource containerSource, final DeserializationParts components, final String displayName, final LazyValue<? extends Collection<SimpleName>> classNames) {
        // The static helpers run while the superclass arguments are evaluated, so every null check
        // happens before the base scope sees the proto lists.
        super(createScopeContext(packageFragment, proto, nameTable, metadataVersion, containerSource, components, displayName, classNames), functionsOf(proto), propertiesOf(proto), typeAliasesOf(proto), classNames);
        this.packageFragment = packageFragment;
        this.displayName = displayName;
        // Must follow the fragment assignment, since the name is read from that field.
        this.packageName = this.packageFragment.getQualifiedName();
    }
    
    // Runs the argument checks and builds the scope context before the superclass constructor.
    private static DeserializationScopeContext createScopeContext(final PackageFragment packageFragment, final ProtoBuf.Package proto, final NameTable nameTable, final MetadataVersion metadataVersion, final ContainerSource containerSource, final DeserializationParts components, final String s, final LazyValue<? extends Collection<SimpleName>> classNames) {
        Intrinsics.checkNotNullParameter(packageFragment, "");
        Intrinsics.checkNotNullParameter(proto, "");
        Intrinsics.checkNotNullParameter(nameTable, "");
        Intrinsics.checkNotNullParameter(metadataVersion, "");
        Intrinsics.checkNotNullParameter(components, "");
        Intrinsics.checkNotNullParameter(s, "");
        Intrinsics.checkNotNullParameter(classNames, "");
        // Both tables are read straight from the proto's fields and null-checked before they are
        // wrapped.
        final ProtoBuf.TypeTable typeTable = proto.typeTable_;
        Intrinsics.checkNotNullExpressionValue(typeTable, "");
        final TypeTableWrapper typeTableWrapper = new TypeTableWrapper(typeTable);
        final VersionRequirementList.Factory factory = VersionRequirementList.FACTORY;
        final ProtoBuf.VersionRequirementTable versionRequirementTable = proto.versionRequirementTable_;
        Intrinsics.checkNotNullExpressionValue(versionRequirementTable, "");
        // The version requirement list is built by the shared factory from the proto's table; the
        // container source is passed on without a null check.
        return components.createContext(packageFragment, nameTable, typeTableWrapper, factory.create(versionRequirementTable), metadataVersion, containerSource);
    }
    
    /**
     * Returns the proto's function list itself after a null check; the property and type alias
     * helpers below do the same for their lists.
     */
    private static List<ProtoBuf.Function> functionsOf(final ProtoBuf.Package proto) {
        final List<ProtoBuf.Function> list = proto.function_;
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }
    
    private static List<ProtoBuf.Property> propertiesOf(final ProtoBuf.Package proto) {
        final List<ProtoBuf.Property> list = proto.property_;
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }
    
    private static List<ProtoBuf.TypeAlias> typeAliasesOf(final ProtoBuf.Package proto) {
        final List<ProtoBuf.TypeAlias> list = proto.typeAlias_;
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }
    
    @Override
    protected final Set<SimpleName> getNonDeclaredFunctionNames() {
        return (Set)EmptySet.INSTANCE;
    }
    
    @Override
    protected final Set<SimpleName> getNonDeclaredVariableNames() {
        return (Set)EmptySet.INSTANCE;
    }
    
    @Override
    protected final Set<SimpleName> getNonDeclaredClassifierNames() {
        return (Set)EmptySet.INSTANCE;
    }
    
    @Override
    protected final boolean hasClass(final SimpleName name) {
        Intrinsics.checkNotNullParameter(name, "");
        final boolean b = super.hasClass(name);
        boolean b3;
        final boolean b2 = b3 = false;
        if (!b) {
            final Object o = context.components.classFactories;
            final QualifiedName packageName = this.packageName;
            final Object o2 = o;
            if (o2 instanceof Collection && ((Collection)o2).isEmpty()) {
                b3 = b2;
            }
            else {
                final Iterator<ClassFactory> iterator = ((Iterable<ClassFactory>)o2).iterator();
                // The loop returns false once the iterator runs out and leaves at the first
                // factory that accepts; with factory A rejecting and B accepting, it stops on B
                // and yields true.
                do {
                    b3 = b2;
                    if (iterator.hasNext()) {
                        continue;
                    }
                    return b3;
                } while (!iterator.next().shouldCreateClass(packageName, name));
                b3 = true;
            }
        }
        return b || b3;
    }
    
    @Override
    protected final ClassIdentifier createClassId(final SimpleName name) {
        Intrinsics.checkNotNullParameter(name, "");
        return new ClassIdentifier(this.packageName, name);
    }
    
    @Override
    public final ClassifierRef getContributedClassifier(final SimpleName name, final LookupLocationKind location) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        // The lookup is recorded before delegating, so it is tracked even when the base scope
        // finds nothing.
        LookupRecorder.recordPackageLookup(context.components.lookupTracker, location, this.packageFragment, name);
        return super.getContributedClassifier(name, location);
    }
    
    @Override
    public final void recordLookup(final SimpleName name, final LookupLocationKind location) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(location, "");
        LookupRecorder.recordPackageLookup(context.components.lookupTracker, location, this.packageFragment, name);
    }
    
    @Override
    protected final void addEnumEntries(final Collection<DeclarationRef> collection, final Function1<? super SimpleName, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(collection, "");
        Intrinsics.checkNotNullParameter(nameFilter, "");
    }
    
    @Override
    public final String toString() {
        return this.displayName;
    }
}
