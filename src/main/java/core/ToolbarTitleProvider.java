package core;

/** common.ToolbarTitleProvider under the name the content-loader fragments use. */
public interface ToolbarTitleProvider extends common.ToolbarTitleProvider {
}
