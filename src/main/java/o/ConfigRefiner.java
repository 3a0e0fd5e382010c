package o;

/**
 * Refines a config; BaseModel.Value carries one, AbstractConfig and MutableConfig take one.
 */
public interface ConfigRefiner {
}
