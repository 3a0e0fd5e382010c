package common;

import ch.melrivel.scheme.sdk.model.StartingOrigin;

import o.OperationListener;

/**
 * Resolves a scanned or linked code (QR code, payment token) into the operation it starts; the
 * listener hears whether it started, was processed or failed.
 */
public interface ResolveCodeHelper {
    void resolveCode(String code, StartingOrigin origin, boolean confirmed, OperationListener listener);
}
