package o;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/**
 * This is a stateless singleton; use INSTANCE, since the constructor is private.
 */
public final class PlatformFlexibleTypeCreator implements FlexibleTypeCreator {
    public static final PlatformFlexibleTypeCreator INSTANCE = new PlatformFlexibleTypeCreator();
    
    private PlatformFlexibleTypeCreator() {
    }

    @Override
    public final TypeModel create(
            ProtoBuf.Type type,
            String flexibleId,
            TypeBound lowerBound,
            TypeBound upperBound) {
        // Each argument must be non-null; a null fails here before any other check runs.
        RuntimeChecks.checkParameterNotNull(type, "");
        RuntimeChecks.checkParameterNotNull(flexibleId, "");
        RuntimeChecks.checkParameterNotNull(lowerBound, "");
        RuntimeChecks.checkParameterNotNull(upperBound, "");
        // Only the "kotlin.jvm.PlatformType" id is handled. Any other id gives an error type
        // carrying both bounds as text instead of an exception.
        if (!RuntimeChecks.areEqual((Object) flexibleId, (Object) "kotlin.jvm.PlatformType")) {
            return (TypeModel) ErrorTypeModels.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        }
        GeneratedMessageLite.extraCallbackWithResult extensionRegistry = JvmProtoBuf.onMessageChannelReady;
        // This throws if the registered extension belongs to a different message type than this
        // ProtoBuf.Type.
        if (extensionRegistry.onMessageChannelReady != type.onNavigationEvent()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        } else if (type.extensions.extraCallback(extensionRegistry.extraCallbackWithResult)) {
            return (TypeModel) new RawTypeModel(lowerBound, upperBound);
        } else {
            return (TypeModel) FlexibleTypeModels.create(lowerBound, upperBound);
        }
    }
}
