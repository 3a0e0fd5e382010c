package o;

/**
 * One entry of a module.
 */
public interface ModuleEntry {
}
