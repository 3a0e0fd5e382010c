package core;

import androidx.fragment.app.Fragment;

import common.ScreenLookup;

/** The layout and toolbar title a content-loader fragment declares (see common.ScreenLookup). */
public final class ContentLoaderUtils {
    private ContentLoaderUtils() {
    }

    public static LayoutProvider findLayoutProvider(Fragment fragment) {
        final common.LayoutProvider provider = ScreenLookup.findLayoutProvider(fragment);
        return provider == null ? null : provider::getLayoutResId;
    }

    public static ToolbarTitleProvider findTitleProvider(Fragment fragment) {
        final common.ToolbarTitleProvider provider = ScreenLookup.findToolbarTitleProvider(fragment);
        return provider == null ? null : provider::getTitleResId;
    }
}
