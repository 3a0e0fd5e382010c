/*
 * Abstract package fragment descriptor whose subclasses must supply initialization from
 * deserialization components and a class data finder. The constructor null-checks the name,
 * storage manager and module through a static helper before passing the module and name to the
 * superclass; the storage manager is checked but not stored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public abstract class SecureToken extends PackageFragmentDescriptorImpl
{
    public abstract void initialize(final DeserializationComponents components);
    
    public abstract ClassDataFinder getClassDataLookup();
    
    public SecureToken(final FqName qualifiedName, final StorageManager storage, final ModuleDescriptor module) {
        super(checkArguments(qualifiedName, storage, module), qualifiedName);
    }
    
    // Runs the argument checks before the superclass constructor.
    private static ModuleDescriptor checkArguments(final FqName qualifiedName, final StorageManager storage, final ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(qualifiedName, "");
        Intrinsics.checkNotNullParameter(storage, "");
        Intrinsics.checkNotNullParameter(module, "");
        // Returns the module so the check can sit inside the super call's argument list.
        return module;
    }
}
