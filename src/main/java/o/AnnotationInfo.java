package o;

/**
 * Base of annotation descriptions such as NullabilityMarker; it declares no members of its own.
 */
public interface AnnotationInfo {
}
