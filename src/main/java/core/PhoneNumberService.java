package core;

import o.TokenSubmitter;

/**
 * A service that verifies a phone number by SMS token: it requests the token (device pairing, or
 * the issuer's number change) and submits the token the user enters.
 */
public interface PhoneNumberService extends TokenSubmitter {
    void requestToken();
}
