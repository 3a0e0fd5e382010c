package o;

/**
 * What the factory o.enforcement makes; no caller reads a member of it.
 */
public final class level {
}
