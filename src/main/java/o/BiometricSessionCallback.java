/*
 * Declares a descriptor for a declaration that is not a root and has a visibility. It adds queries
 * for the expect, actual and external flags and for the modality.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public interface BiometricSessionCallback extends DeclarationDescriptorNonRoot, DeclarationDescriptorWithVisibility {
    @Override
    DescriptorVisibility getVisibility();

    boolean isExpectDeclaration();

    boolean isActualDeclaration();

    boolean isExternalDeclaration();

    Modality getModality();
}
