package o;

/** Makes the signer of a payment's confirmation. */
public interface SignerFactory {
}
