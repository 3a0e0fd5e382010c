/*
 * Declares getters that each return one credential: device id and name, access token, client
 * version, customer id, phone number, PIN and session id.
 */
package o;

public interface CredentialProvider {
    Credential getDeviceId();

    Credential getAccessToken();

    Credential getClientVersion();

    Credential getCustomerId();

    Credential getDeviceName();

    Credential getPhoneNumber();

    Credential getPin();

    Credential getSessionId();
}
