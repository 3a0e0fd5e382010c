package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Redeclares setDefaultImpl from a parent interface. getOriginal returns this same interface type.
 */
public interface TypeParameter extends AuthenticationCallbackProvider, addSessionCameraCaptureCallback {
    @Override
    insertAllOptions setDefaultImpl();

    onGetSmallIconBitmap getDefaultType();

    int getIndex();

    TypeParameter getOriginal();

    Variance getVariance();

    List<ShareTarget$RequestMethod> getUpperBounds();

    boolean isNullable();

    boolean isReified();
}
