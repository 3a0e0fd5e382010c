package o;

import java.io.InputStream;

public interface StreamOpener {
    /**
     * Returns a stream for the given save task's content.
     */
    InputStream openStream(BrowserServiceFileProvider$FileSaveTask task);
}
