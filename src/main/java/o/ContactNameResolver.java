/*
 * Resolves a search string, such as a phone number, to fields from the device's contacts provider
 * and caches each result map by that string. getContactField serves the cache first and otherwise
 * calls queryContact. queryContact takes the first matching phone contact, then reads given and
 * family names from its structured-name row. getDisplayName falls back to the input when no usable
 * name is found. Queries need READ_CONTACTS, which isContactPermissionGranted checks. Without it,
 * the query's SecurityException is logged and rethrown.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public final class ContactNameResolver {
    // Contact fields cached per looked-up name
    public final Map<String, Map<String, String>> contactCache = new HashMap();
    private final Context context;

    public ContactNameResolver(AppContextHolder contextHolder, ContactsMarker contactsMarker) {
        // Keeps only the application context of the holder, and the ContactsMarker argument is not
        // stored.
        this.context = contextHolder.context.getApplicationContext();
    }

    public final String getDisplayName(String str) {
        String str2 = str;
        String displayName = getContactField(str, "display_name");
        // Whitespace-only names count as absent, so a lookup whose name is "  " returns the
        // original string.
        if (displayName != null && !displayName.trim().isEmpty()) {
            str2 = displayName;
        }
        return str2;
    }

    public final String getContactField(String str, String str2) {
        // The cache is keyed by the raw input string. A miss stores the queried map even when no
        // contact matched, so repeat lookups of that string skip the provider.
        Map<String, String> map = this.contactCache.get(str);
        if (map != null) {
            return map.get(str2);
        }
        Map<String, String> contact = queryContact(str);
        this.contactCache.put(str, contact);
        return contact.get(str2);
    }

    public final boolean isContactPermissionGranted() {
        boolean z = true;
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != 0) {
            z = false;
        }
        AppLogger.debug("Commons", "isContactPermissionGranted " + z);
        return z;
    }

    private Map<String, String> queryContact(String str) {
        HashMap hashMap = new HashMap();
        // Seeding display_name with the input means an unmatched lookup still yields a map whose
        // display name is the input itself.
        hashMap.put("display_name", str);
        // The input is URI-encoded before being appended to the filter URI, so characters such as
        // '+' or spaces stay within one path segment.
        Uri withAppendedPath = Uri.withAppendedPath(ContactUris.PHONE_FILTER_URI, Uri.encode(str));
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor cursor = null;
        try {
            // Keeps visible contacts that have a phone number and whose name is non-empty and not
            // just the number in data1. Results are sorted case-insensitively by name, so the
            // first row is the alphabetically first match.
            cursor = contentResolver.query(withAppendedPath, new String[]{"_id", "lookup", "display_name"}, "display_name<>'' AND display_name<>data1 AND in_visible_group=1 AND has_phone_number=1", null, "display_name COLLATE NOCASE ASC");
        } catch (SecurityException e) {
            AppLogger.error("Commons", e, new Object[]{"Permission is not granted for reading from contacts!"});
            throw e;
        }
        Cursor cursor2 = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // Only the first row is read, even when several contacts match.
                    cursor.moveToNext();
                    String string = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String string2 = cursor.getString(cursor.getColumnIndexOrThrow("lookup"));
                    hashMap.put("display_name", cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
                    hashMap.put("_id", string);
                    // Second query on the data table for the structured-name row with the same
                    // lookup key. In that row, data2 and data3 hold the given and family names.
                    String[] strArr = {"vnd.android.cursor.item/name", string2};
                    cursor2 = contentResolver.query(ContactUris.DATA_URI, null, "mimetype = ? AND lookup = ?", strArr, null);
                    if (cursor2 != null && cursor2.getCount() > 0) {
                        cursor2.moveToNext();
                        hashMap.put("data2", cursor2.getString(cursor2.getColumnIndexOrThrow("data2")));
                        hashMap.put("data3", cursor2.getString(cursor2.getColumnIndexOrThrow("data3")));
                    }
                }
            } catch (Throwable th) {
                // Both cursors are closed before rethrowing, and on success they are closed after
                // the block, so neither is left open on either path.
                if (cursor != null) {
                    cursor.close();
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                throw th;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (cursor2 != null) {
            cursor2.close();
        }
        return hashMap;
    }
}
