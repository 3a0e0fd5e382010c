/*
 * Single-method contract: resolveSignatures turns a shouldCleanUp into a
 * getFingerprintsForPackage.
 */
package o;

public interface AnnotationLoader$Api28Implementation {
  getFingerprintsForPackage resolveSignatures(shouldCleanUp provider);
}
