package common;

/**
 * One entry of a file save task.
 */
public interface TaskEntry {
}
