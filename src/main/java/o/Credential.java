package o;

/**
 * A value that o.CredentialProvider gives (device id, access token, PIN ...); no caller reads a
 * member of it.
 */
public interface Credential {
}
