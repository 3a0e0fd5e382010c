/*
 * Options container that also gives access to its default options.
 */
package o;

public interface ZoomOptions extends OptionsContainer {

    DefaultOptions getDefaultOptions();
}
