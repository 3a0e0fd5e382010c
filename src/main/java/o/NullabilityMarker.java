/*
 * Extends AnnotationInfo with one query: whether the type is marked nullable.
 */
package o;

public interface NullabilityMarker extends AnnotationInfo {
    boolean isMarkedNullable();
}
