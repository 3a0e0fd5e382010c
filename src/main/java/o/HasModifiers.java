/*
 * Maps the java.lang.reflect modifier bits of an element to a Kotlin descriptor Visibility.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.java.JavaVisibilities;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner;

import java.lang.reflect.Modifier;

public interface HasModifiers extends JavaModifierListOwner {

    int getModifiers();

    public final class Resolver {
        public static Visibility resolve(HasModifiers hasModifiers) {
            int modifiers = hasModifiers.getModifiers();
            // Checks run in order public, private, protected: public gives Public, private gives
            // Private, protected with static gives ProtectedStaticVisibility, and protected alone
            // gives ProtectedAndPackage. Any other case counts as package visibility.
            return Modifier.isPublic(modifiers) ? (Visibility) Visibilities.Public.INSTANCE : Modifier.isPrivate(modifiers) ? (Visibility) Visibilities.Private.INSTANCE : Modifier.isProtected(modifiers) ? Modifier.isStatic(modifiers) ? (Visibility) JavaVisibilities.ProtectedStaticVisibility.INSTANCE : (Visibility) JavaVisibilities.ProtectedAndPackage.INSTANCE : (Visibility) JavaVisibilities.PackageVisibility.INSTANCE;
        }
    }
}
