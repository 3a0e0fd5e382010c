/*
 * Subclass of PropertyDescriptorBase that also carries a ProtoBuf.Property, a TypeTableHolder, a
 * FallbackMenuView, a StickyFile and an OpenBrowserAction. Getters expose these extras, and
 * isFlagSet reads one boolean out of the property's flags. copyWith builds a fresh instance from
 * new base arguments while carrying every extra field, and most of the current base state, over
 * unchanged.
 */
package app;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class SecureBiometricPrompt extends PropertyDescriptorBase implements TrustedCallbackRemote {
    public final ProtoBuf.Property property;
    private final OpenBrowserAction openAction;
    public final StickyFile stickyFile;
    public final FallbackMenuView fallbackMenuView;
    public final TypeTableHolder typeTable;

    @Override
    public final CallbackProperty getCallbackProperty() {
        return (CallbackProperty) this.property;
    }

    @Override
    public final StickyFile getStickyFile() {
        return this.stickyFile;
    }

    @Override
    public final FallbackMenuView getFallbackMenuView() {
        return this.fallbackMenuView;
    }

    @Override
    public final TypeTableHolder getTypeTable() {
        return this.typeTable;
    }

    public SecureBiometricPrompt(AuthCallback authCallback, FingerprintDialog fingerprintDialog, CredentialIntentFactory credentialIntentFactory, Modality modality, Api28Helper api28Helper, boolean z, FileCleanupTask fileCleanupTask, CallableMemberDescriptor.Kind kind, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, ProtoBuf.Property property2, FallbackMenuView fallbackMenuView2, TypeTableHolder typeTableHolder, OpenBrowserAction openBrowserAction, StickyFile stickyFile2) {
        // The argument order here differs from this constructor's: the base receives z2, z3 and
        // z6, then a literal false, then z4 and z5, and always FingerprintAuthOptions.INSTANCE for
        // the options.
        super(authCallback, fingerprintDialog, credentialIntentFactory, modality, api28Helper, z, fileCleanupTask, kind, FingerprintAuthOptions.INSTANCE, z2, z3, z6, false, z4, z5);
        this.property = property2;
        this.fallbackMenuView = fallbackMenuView2;
        this.typeTable = typeTableHolder;
        this.openAction = openBrowserAction;
        this.stickyFile = stickyFile2;
    }

    @Override
    public final PropertyDescriptorBase copyWith(AuthCallback authCallback, Modality modality, Api28Helper api28Helper, FingerprintDialog fingerprintDialog, CallableMemberDescriptor.Kind kind, FileCleanupTask fileCleanupTask, FingerprintAuthOptions fingerprintAuthOptions) {
        // The credential intent and the boolean settings come from this instance, not from the
        // arguments; the fingerprintAuthOptions argument is not forwarded.
        CredentialIntentFactory credentialIntent = getCredentialIntent();
        boolean confirmationRequired = isConfirmationRequired();
        boolean cryptoEnabled = isCryptoEnabled();
        boolean fallbackEnabled = isFallbackEnabled();
        // This flag is read fresh from the property's flags_ rather than from stored state, so a
        // copy always matches isFlagSet.
        Boolean bool = PropertyFlags.booleanFlag.get(this.property.flags_);
        boolean booleanValue = bool.booleanValue();
        boolean promptShown = isPromptShown();
        boolean strongAuthentication = isStrongAuthentication();
        ProtoBuf.Property property2 = this.property;
        FallbackMenuView fallbackMenuView2 = this.fallbackMenuView;
        TypeTableHolder typeTableHolder = this.typeTable;
        OpenBrowserAction openBrowserAction = this.openAction;
        StickyFile stickyFile2 = this.stickyFile;
        // Positions map as follows: z gets confirmationRequired, z2 cryptoEnabled, z3
        // fallbackEnabled, z4 the property flag, z5 promptShown and z6 strongAuthentication.
        return (PropertyDescriptorBase) new SecureBiometricPrompt(authCallback, fingerprintDialog, credentialIntent, modality, api28Helper, confirmationRequired, fileCleanupTask, kind, cryptoEnabled, fallbackEnabled, booleanValue, promptShown, strongAuthentication, property2, fallbackMenuView2, typeTableHolder, openBrowserAction, stickyFile2);
    }

    @Override
    public final boolean isFlagSet() {
        // Decodes the boolean from the property's flags_ value on every call; nothing is cached.
        Boolean bool = PropertyFlags.booleanFlag.get(this.property.flags_);
        return bool.booleanValue();
    }
}
