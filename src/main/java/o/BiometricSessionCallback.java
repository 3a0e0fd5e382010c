package o;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

/**
 * Only declares a member's visibility, modality and expect, actual or external flags.
 */
public interface BiometricSessionCallback extends AuthenticationErrorCallback, AuthenticationSucceededCallback {
    @Override
    MemberVisibility getVisibility();

    boolean isExpectDeclaration();

    boolean isActualDeclaration();

    boolean isExternalDeclaration();

    Modality getModality();
}
