package core;

/** common.LayoutProvider under the name the content-loader fragments use. */
public interface LayoutProvider extends common.LayoutProvider {
}
