package o;

public final class FilePaths {
    /**
     * True when prefix equals path, when prefix's name is empty, or when path's name starts with
     * prefix's name followed by a '.'. For example "a.b" is a prefix of "a.b.c" but not of "a.bc".
     */
    private static boolean startsWithSegment(BrowserServiceFileProvider$FileSaveTask path, BrowserServiceFileProvider$FileSaveTask prefix) {
        getContentInsetLeft.onMessageChannelReady(path, "");
        getContentInsetLeft.onMessageChannelReady(prefix, "");
        if (getContentInsetLeft.onMessageChannelReady(path, prefix)) {
            return true;
        }
        // An empty prefix name counts as a prefix of every path.
        if (prefix.extraCallbackWithResult.ICustomTabsCallback.isEmpty()) {
            return true;
        }
        String pathName = path.extraCallbackWithResult.ICustomTabsCallback;
        if (pathName == null) {
            saveFileBlocking.extraCallbackWithResult(4);
        }
        if (pathName == null) {
            BrowserServiceFileProvider$FileSaveTask.extraCallbackWithResult(4);
        }
        getContentInsetLeft.extraCallbackWithResult(pathName, "");
        String prefixName = prefix.extraCallbackWithResult.ICustomTabsCallback;
        if (prefixName == null) {
            saveFileBlocking.extraCallbackWithResult(4);
        }
        if (prefixName == null) {
            BrowserServiceFileProvider$FileSaveTask.extraCallbackWithResult(4);
        }
        getContentInsetLeft.extraCallbackWithResult(prefixName, "");
        // The prefix must end at a segment boundary, i.e. be followed by a '.'
        return Camera2CameraControlImpl$CameraControlSessionCallback.onMessageChannelReady(pathName, prefixName, false) && pathName.charAt(prefixName.length()) == '.';
    }

    /**
     * Removes prefix and the '.' after it from path. A path that does not start with prefix at a
     * segment boundary, or an empty prefix, gives back the same path object.
     */
    public static final BrowserServiceFileProvider$FileSaveTask stripPrefix(BrowserServiceFileProvider$FileSaveTask path, BrowserServiceFileProvider$FileSaveTask prefix) {
        getContentInsetLeft.onMessageChannelReady(path, "");
        getContentInsetLeft.onMessageChannelReady(prefix, "");
        if (startsWithSegment(path, prefix) && !prefix.extraCallbackWithResult.ICustomTabsCallback.isEmpty()) {
            if (getContentInsetLeft.onMessageChannelReady(path, prefix)) {
                // A path equal to prefix leaves nothing, so the shared constant is returned.
                return BrowserServiceFileProvider$FileSaveTask.onMessageChannelReady;
            }
            String pathName = path.extraCallbackWithResult.ICustomTabsCallback;
            if (pathName == null) {
                saveFileBlocking.extraCallbackWithResult(4);
            }
            if (pathName == null) {
                BrowserServiceFileProvider$FileSaveTask.extraCallbackWithResult(4);
            }
            getContentInsetLeft.extraCallbackWithResult(pathName, "");
            String prefixName = prefix.extraCallbackWithResult.ICustomTabsCallback;
            if (prefixName == null) {
                saveFileBlocking.extraCallbackWithResult(4);
            }
            if (prefixName == null) {
                BrowserServiceFileProvider$FileSaveTask.extraCallbackWithResult(4);
            }
            // The + 1 skips the separating '.'. For example "a.b.c" minus "a.b" is cut at index 4,
            // giving "c".
            String tail = pathName.substring(prefixName.length() + 1);
            getContentInsetLeft.extraCallbackWithResult(tail, "");
            return new BrowserServiceFileProvider$FileSaveTask(tail);
        }
        return path;
    }
}
