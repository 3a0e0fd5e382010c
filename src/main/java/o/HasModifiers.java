package o;

import java.lang.reflect.Modifier;

public interface HasModifiers extends DeclarationElement {

    int getModifiers();

    public final class Resolver {
        /**
         * Public is checked first, then private. Protected splits into a static and a non-static
         * case, and any other value falls back to package visibility.
         */
        public static Visibility resolve(HasModifiers hasModifiers) {
            int modifiers = hasModifiers.getModifiers();
            return Modifier.isPublic(modifiers) ? (Visibility) Visibilities.Public.INSTANCE : Modifier.isPrivate(modifiers) ? (Visibility) Visibilities.Private.INSTANCE : Modifier.isProtected(modifiers) ? Modifier.isStatic(modifiers) ? (Visibility) JavaVisibilities.ProtectedStatic.INSTANCE : (Visibility) JavaVisibilities.ProtectedAndPackage.DEFAULT : (Visibility) JavaVisibilities.PackageVisibility.INSTANCE;
        }
    }
}
