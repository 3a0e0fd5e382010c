package o;

/**
 * common.SimpleTextWatcher (a TextWatcher with empty callbacks) under the name this package's callers use.
 */
public abstract class SimpleTextWatcher extends common.SimpleTextWatcher {
}
