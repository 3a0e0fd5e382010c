package o;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface StreamOpener {
    /**
     * Returns a stream for the given package name's content.
     */
    InputStream openStream(FqName task);
}
