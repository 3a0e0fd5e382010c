/*
 * Opens an InputStream for a content Uri through the application ContentResolver, which is fetched
 * once at construction. A missing file is logged under the "business" tag and returned as null, so
 * callers must check for null.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.inject.Inject;

import util.ErrorLogger;

public final class ContentStreamOpener {
    public final ContentResolver resolver;

    @Inject
    public ContentStreamOpener(@ApplicationContext Context context) {
        this.resolver = context.getContentResolver();
    }

    public final InputStream openStream(Uri uri) {
        try {
            return this.resolver.openInputStream(uri);
        } catch (FileNotFoundException unused) {
            ErrorLogger.logError("business", "Tried to open InputStream, but file wasn't found.");
            return null;
        }
    }
}
