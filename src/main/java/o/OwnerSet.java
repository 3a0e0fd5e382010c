package o;

/**
 * The owners ProviderBundle is injected with (twice, in order); no caller calls a member of it.
 */
public interface OwnerSet {
}
