/*
 * Builds a stream-based provider from the supplied collaborators plus fixed defaults, and resolves
 * tokens by looking up an input stream for a resource key. The constructor hands three
 * collaborators to the superclass, null-checks all nine arguments, then assembles a
 * ProviderComponents and installs it with setComponents. findToken gets a stream from getFinder
 * and wraps it in a StreamToken, together with the storage provider and fragment held by the
 * superclass.
 */
package o;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptInner extends AbstractStreamProvider {
    public BiometricPromptInner(StorageProvider storageProvider, CoroutineAuthPromptCallback coroutineAuthPromptCallback, BiometricFragment biometricFragment, ConnectionResponseCallback connectionResponseCallback, PromptBuilderFactory promptBuilderFactory, ConfirmationSettings confirmationSettings, ScreenOrientation screenOrientation, CaptureResultHandler captureResultHandler, MockSessionCallback mockSessionCallback) {
        super(storageProvider, coroutineAuthPromptCallback, biometricFragment);
        // Each check throws on a null argument; the checks run after the super call, so the
        // superclass has already received the first three values.
        Intrinsics.checkNotNullParameter(storageProvider, "");
        Intrinsics.checkNotNullParameter(coroutineAuthPromptCallback, "");
        Intrinsics.checkNotNullParameter(biometricFragment, "");
        Intrinsics.checkNotNullParameter(connectionResponseCallback, "");
        Intrinsics.checkNotNullParameter(promptBuilderFactory, "");
        Intrinsics.checkNotNullParameter(confirmationSettings, "");
        Intrinsics.checkNotNullParameter(screenOrientation, "");
        Intrinsics.checkNotNullParameter(captureResultHandler, "");
        Intrinsics.checkNotNullParameter(mockSessionCallback, "");
        // This provider is passed here and again as a ProviderComponents argument, so these
        // components can call back into it.
        FragmentLoader fragmentLoader = new FragmentLoader(this);
        NotificationApiHelperForO notificationApiHelperForO = new NotificationApiHelperForO(biometricFragment, connectionResponseCallback, DefaultSettings.INSTANCE);
        FingerprintPolicy fingerprintPolicy = FingerprintPolicy.Default.INSTANCE;
        ByteComparison byteComparison = ByteComparison.DEFAULT;
        Intrinsics.checkNotNullExpressionValue(byteComparison, "");
        DialogHelpMessages helpMessages = DialogHelpMessages.None.INSTANCE;
        TokenContents tokenContents = TokenContents.Default.INSTANCE;
        // The two factories are listed in a fixed order, primary before secondary.
        Iterable componentFactories = CollectionUtils.asList(new ComponentFactory[]{new PrimaryComponentFactory(storageProvider, biometricFragment), new SecondaryComponentFactory(storageProvider, biometricFragment)});
        MatchSettings matchSettings = MatchSettings.Companion.getDefault();
        ConnectionSetup connection = DefaultSettings.INSTANCE.connection;
        setComponents(new ProviderComponents(storageProvider, biometricFragment, screenOrientation, fragmentLoader, notificationApiHelperForO, this, fingerprintPolicy, byteComparison, helpMessages, tokenContents, componentFactories, connectionResponseCallback, matchSettings, promptBuilderFactory, confirmationSettings, connection, captureResultHandler, mockSessionCallback, null, null, 786432));
    }

    @Override
    public final Token findToken(ResourceKey resourceKey) {
        Intrinsics.checkNotNullParameter(resourceKey, "");
        InputStream stream = getFinder().findStream(resourceKey);
        Token token = null;
        // A null stream means nothing was found for the key, and the method returns null instead
        // of a token.
        if (stream != null) {
            token = StreamToken.Companion.create(resourceKey, getStorageProvider(), getFragment(), stream, false);
        }
        return token;
    }
}
