package o;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

/**
 * An older kotlin-reflect's KotlinTypeRefiner over the real AbstractTypeRefiner: supertypes,
 * classes across module dependencies, descriptors and types refined; Default refines nothing.
 */
public abstract class RequestOption extends AbstractTypeRefiner {
    public abstract Collection<KotlinType> getRequestMethods(ClassDescriptor requestHint);

    public abstract ClassDescriptor convertHint(ClassId hintKey);

    public abstract ClassifierDescriptor getAuthenticationProvider(DeclarationDescriptor authenticationTarget);

    public abstract KotlinType refineType(KotlinTypeMarker requestElement);

    public abstract boolean checkFragment(ModuleDescriptor requestModule);

    public static final class Default extends RequestOption {
        /**
         * Stateless singleton; the private constructor keeps INSTANCE the only instance.
         */
        public static final RequestOption.Default INSTANCE = new RequestOption.Default();

        private Default() {
        }

        @Override // o.RequestOption
        public final KotlinType refineType(KotlinTypeMarker requestElement) {
            Intrinsics.checkNotNullParameter(requestElement, "");
            // Assumes every element passed is already a KotlinType; anything else throws
            // ClassCastException.
            return (KotlinType) requestElement;
        }

        @Override // o.RequestOption
        public final Collection<KotlinType> getRequestMethods(ClassDescriptor requestHint) {
            Intrinsics.checkNotNullParameter(requestHint, "");
            Collection<KotlinType> values = requestHint.getTypeConstructor().getSupertypes();
            // Fails immediately if the class's type constructor returns null supertypes instead of
            // passing null back to callers.
            Intrinsics.checkNotNullExpressionValue(values, "");
            return values;
        }

        @Override // o.RequestOption
        public final ClassDescriptor convertHint(ClassId hintKey) {
            Intrinsics.checkNotNullParameter(hintKey, "");
            // Never finds a class; callers must handle null.
            return null;
        }

        @Override // o.RequestOption
        public final boolean checkFragment(ModuleDescriptor requestModule) {
            Intrinsics.checkNotNullParameter(requestModule, "");
            // No module needs refinement under the default refiner.
            return false;
        }

        @Override // o.RequestOption
        public final ClassifierDescriptor getAuthenticationProvider(DeclarationDescriptor authenticationTarget) {
            Intrinsics.checkNotNullParameter(authenticationTarget, "");
            // No descriptor is refined; the argument is still null-checked.
            return null;
        }
    }
}
