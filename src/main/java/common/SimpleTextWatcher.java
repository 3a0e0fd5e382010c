package common;

/**
 * The same empty TextWatcher as TextWatcherAdapter, under the name the forms use.
 */
public abstract class SimpleTextWatcher extends TextWatcherAdapter {
}
