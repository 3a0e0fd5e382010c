/*
 * Finds ClassData for a ClassId by scanning the package fragments the provider returns for the
 * class's package name. Only DeserializedPackageFragment instances are searched, each through its
 * own ClassDataFinder. The first non-null result is returned, and null when no fragment has the
 * class.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;

public final class ParentClassFinder implements ClassDataFinder {
	private final PackageFragmentProvider provider;

	public ParentClassFinder(PackageFragmentProvider packageFragmentProvider) {
		Intrinsics.checkNotNull(packageFragmentProvider, "");
		this.provider = packageFragmentProvider;
	}

	@Override
	public final ClassData findClassData(ClassId classId) {
		Intrinsics.checkNotNull(classId, "");
		PackageFragmentProvider packageFragmentProvider = this.provider;
		FqName packageFqName = classId.getPackageFqName();
		Intrinsics.checkNotNullExpressionValue(packageFqName, "");
		for (PackageFragmentDescriptor packageFragment : PackageFragmentProviderKt
				.packageFragments(packageFragmentProvider, packageFqName)) {
			// Fragments of other kinds are passed over without a lookup.
			if (packageFragment instanceof DeserializedPackageFragment) {
				ClassData findClassData = ((DeserializedPackageFragment) packageFragment).getClassDataFinder()
						.findClassData(classId);
				// If several fragments hold the class, the order from packageFragments decides
				// which result is returned.
				if (findClassData != null) {
					return findClassData;
				}
			}
		}
		return null;
	}
}
