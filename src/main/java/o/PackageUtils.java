package o;

/**
 * What PackageResolver maps an executor to; no caller calls a member of it.
 */
public interface PackageUtils {
}
