package o;

/**
 * A command that a CommandAdapter may replace.
 */
public interface Command {
}
