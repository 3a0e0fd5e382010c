/*
 * Base descriptor for a package identified by a qualified name and owned by a BiometricFragment,
 * which serves as its container. The constructor validates both arguments before the superclass
 * runs and derives the short name from the last path segment. It also freezes the toString text.
 * Container and owner lookups both read the superclass container and expect it to be a
 * BiometricFragment.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class PackageDescriptorBase extends DescriptorBase implements PackageDescriptor {

    public final QualifiedName fileSaveTask;
    private final String description;

    @Override
    public final Declaration getContainer() {
        Declaration container = super.getContainer();
        Intrinsics.checkNotNull(container);
        // The cast through BiometricFragment throws ClassCastException if the stored container is
        // not one.
        return (Declaration) ((BiometricFragment) container);
    }

    public PackageDescriptorBase(BiometricFragment biometricFragment, QualifiedName fileSaveTask) {
        super(checkArguments(biometricFragment, fileSaveTask), DescriptorAttributes.Factory.defaultAttributes(), shortNameOf(fileSaveTask), SourceInfo.NONE);
        this.fileSaveTask = fileSaveTask;
        // The description is built once here, so later changes to the fragment's string form are
        // not reflected in toString.
        this.description = new StringBuilder("package ").append(this.fileSaveTask).append(" of ").append(biometricFragment).toString();
    }

    // Checks the arguments before the superclass constructor runs and hands it the fragment as container.
    private static Declaration checkArguments(BiometricFragment biometricFragment, QualifiedName fileSaveTask) {
        // Both checks throw on null, so a null fragment or name fails before any superclass state
        // exists.
        Intrinsics.checkNotNullParameter(biometricFragment, "");
        Intrinsics.checkNotNullParameter(fileSaveTask, "");
        Declaration container = (Declaration) biometricFragment;
        DescriptorAttributes.Factory attributesFactory = DescriptorAttributes.FACTORY;
        return container;
    }

    /**
     * Returns the last segment of the name's path as the simple name passed to the superclass.
     */
    private static SimpleName shortNameOf(QualifiedName fileSaveTask) {
        SimpleName shortName = fileSaveTask.path.lastSegment();
        // A null last segment is reported through QualifiedName.reportNull with code 10.
        if (shortName == null) {
            QualifiedName.reportNull(10);
        }
        return shortName;
    }

    @Override
    public final QualifiedName getQualifiedName() {
        return this.fileSaveTask;
    }

    @Override
    public final <R, D> R accept(DescriptorVisitor<R, D> visitor, D d) {
        // Double dispatch: the visitor is checked for null, then receives this descriptor as a
        // package together with the caller's data.
        Intrinsics.checkNotNullParameter(visitor, "");
        DescriptorVisitor<R, D> target = visitor;
        PackageDescriptor descriptor = this;
        return target.visitPackage(descriptor, d);
    }

    @Override
    public final BiometricFragment getOwner() {
        // Same lookup as getContainer, but typed as the owning fragment.
        Declaration container = super.getContainer();
        Intrinsics.checkNotNull(container);
        return (BiometricFragment) container;
    }

    @Override
    public SourceInfo getSource() {
        // Every package descriptor of this base reports SourceInfo.NONE; the check throws if that
        // constant is null.
        SourceInfo source = SourceInfo.NONE;
        Intrinsics.checkNotNullExpressionValue(source, "");
        return source;
    }

    @Override
    public String toString() {
        return description;
    }
}
