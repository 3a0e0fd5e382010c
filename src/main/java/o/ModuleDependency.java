package o;

/** A dependency the operation controller is built with; it calls no member of it. */
public interface ModuleDependency {
}
