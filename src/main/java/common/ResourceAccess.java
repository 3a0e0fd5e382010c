package common;

/**
 * Resource access that ResourcesFactory hands out as its Impl; it names no members.
 */
public interface ResourceAccess {
    final class Impl implements ResourceAccess {
    }
}
