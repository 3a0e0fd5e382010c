/*
 * Exposes the contacts provider's data table URI and its phone-number filter URI as shared
 * constants.
 */
package o;

import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactUris {
    public static final Uri DATA_URI = ContactsContract.Data.CONTENT_URI;
    public static final Uri PHONE_FILTER_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI;
}
