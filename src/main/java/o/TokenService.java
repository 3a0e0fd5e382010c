package o;

/**
 * The user's token service. FirebaseRegistrationService asks it, through the hidden class lookup
 * o.ReflectionHelper, whether a valid user token is there; no member of it is called by name.
 */
public interface TokenService {
}
