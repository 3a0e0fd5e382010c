/*
 * Wraps a media type, a type string and raw bytes in the captured-media base and marks the result
 * as an authentication-related request.
 */
package ch.melrivel.payment.datatransfer.registration.upload;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

import o.CapturedMedia;

import okhttp3.MediaType;

public class AuthenticationUploadRequest extends CapturedMedia implements AuthenticationRelatedRequest {
    /**
     * Passes the media type, type string and byte array to the superclass in the same order, with
     * no checks here.
     */
    public AuthenticationUploadRequest(final MediaType captureSession, final String type, final byte[] data) {
        super(captureSession, type, data);
    }
}
