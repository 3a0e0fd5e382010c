package o;

public final class ParentClassFinder implements ClassFinder {
	private final PackageFragmentProvider provider;

	public ParentClassFinder(PackageFragmentProvider packageFragmentProvider) {
		Checks.checkNotNull(packageFragmentProvider, "");
		this.provider = packageFragmentProvider;
	}

	@Override
	public final ClassData findClassData(ClassId classId) {
		Checks.checkNotNull(classId, "");
		PackageFragmentProvider packageFragmentProvider = this.provider;
		FqName packageFqName = classId.packageFqName;
		// A null package name is reported here, then rejected by the check below.
		if (packageFqName == null) {
			ClassId.reportNull(5);
		}
		Checks.checkNotNullExpressionValue(packageFqName, "");
		for (PackageFragment packageFragment : PackageFragmentsFinder
				.findFragments(packageFragmentProvider, packageFqName)) {
			if (packageFragment instanceof ProtoPackageFragment) {
				ClassData findClassData = ((ProtoPackageFragment) packageFragment).getMemberScope()
						.findClassData(classId);
				if (findClassData != null) {
					return findClassData;
				}
			}
		}
		return null;
	}
}
