/*
 * Finds device contacts by phone number, reads one phone row into a ContactDetailsDto, and removes
 * numbers from the data source's cache. The three lookup methods first ask the data source whether
 * the contacts permission is granted. When it is not, they log a warning and return null. Numbers
 * are tried in two forms, the normalized one first and the alternative one second. The nested
 * query handler turns an asynchronous phone query result into a de-duplicated DTO list and hands
 * it to a callback.
 */
package o;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

@ApplicationScoped
public final class ContactsRepository {
   public final ContentResolverProvider resolverProvider;
   public ContactQueryOptions queryOptions;
   /**
    * Built in the constructor rather than injected. removeFromCache reaches straight into its
    * cache, so lookups and removal share this one instance.
    */
   ContactsDataSource dataSource;

   @Inject
   public ContactsRepository(@ApplicationContext Context context,
         ContentResolverProvider resolverProvider,
         ContactQueryOptions queryOptions) {
      this.resolverProvider = resolverProvider;
      this.queryOptions = queryOptions;
      PermissionContext permissionContext = new PermissionContext(context);
      ContactNumberHelper numberHelper = new ContactNumberHelper();
      this.dataSource = new ContactsDataSource(permissionContext, numberHelper);
   }

   /**
    * Returns the _id value found for the normalized number, or else for the alternative form. It
    * returns null when both miss or when the permission is missing.
    */
   public String findContactNumber(String number) {
      if (!this.dataSource.hasPermission()) {
         ContactLogger.warn("dataaccess", "Reading contacts permission NOT granted");
         return null;
      }

      String result = this.dataSource.queryString(PhoneNumbers.normalizeNumber(number), "_id");
      if (result != null) {
         return result;
      }

      // Reached only when the normalized form gave null, so a hit on the normalized form always
      // wins.
      return this.dataSource.queryString(PhoneNumbers.alternativeNumber(number), "_id");
   }

   /**
    * Applies transform to the normalized number and then to the alternative number. A result
    * counts only when it is non-null and differs from its input. For example, a transform that
    * returns its input unchanged for both forms yields null. A null number returns before the
    * permission check, so nothing is logged.
    */
   public final String findAlternativeNumber(String number, NumberTransform<String, String> transform) {
      if (number == null) {
         return null;
      }

      if (!this.dataSource.hasPermission()) {
         ContactLogger.warn("dataaccess", "Reading contacts permission NOT granted");
         return null;
      }

      String normalized = PhoneNumbers.normalizeNumber(number);
      String transformed = transform.transform(normalized);

      if (transformed != null) {
         if (!transformed.equals(normalized)) {
            return transformed;
         }
      }

      String alternative = PhoneNumbers.alternativeNumber(number);
      transformed = transform.transform(alternative);

      if (transformed != null) {
         if (!transformed.equals(alternative)) {
            return transformed;
         }
      }

      return null;
   }

   /**
    * Reads only the first row of uri. It returns null without permission, for a null uri, for a
    * null cursor, or for an empty result. The permission check runs first, so a null uri without
    * permission still logs the warning.
    */
   public final ContactDetailsDto getContact(Uri uri) {
      if (!this.dataSource.hasPermission()) {
         ContactLogger.warn("dataaccess", "Reading contacts permission NOT granted");
         return null;
      }

      if (uri == null) {
         return null;
      }

      String[] projection = new String[]{"contact_id", "data2", "data1", "display_name"};
      Cursor cursor = this.resolverProvider.contentResolver.query(uri, projection, null, null, null);

      if (cursor == null) {
         return null;
      }

      if (!cursor.moveToFirst()) {
         cursor.close();
         return null;
      }

      long contactId = cursor.getLong(cursor.getColumnIndexOrThrow("contact_id"));
      // The DTO keeps both the queried data uri and this contact uri built from contact_id. Its
      // number is data1 as stored, not formatted.
      Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
      int type = cursor.getInt(cursor.getColumnIndexOrThrow("data2"));
      String number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
      String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
      cursor.close();
      return new ContactDetailsDto(uri, contactUri, displayName, number, type);
   }

   /**
    * Removes both number forms that the lookups query, and skips any form that comes out null.
    * Unlike the lookups, it checks no permission.
    */
   public final void removeFromCache(String number) {
      String normalized = PhoneNumbers.normalizeNumber(number);
      String alternative = PhoneNumbers.alternativeNumber(number);

      if (normalized != null) {
         this.dataSource.cache.remove(normalized);
      }

      if (alternative != null) {
         this.dataSource.cache.remove(alternative);
      }
   }

   public static final class ContactsQueryHandler extends AsyncQueryHandler {
      private final ContactListCallback callback;

      public ContactsQueryHandler(ContentResolver resolver, ContactQueryOptions options, ContactListCallback callback) {
         super(resolver);
         this.callback = callback;
      }

      @Override
      public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
         // With a null cursor the callback is never called.
         if (cursor != null) {
            ArrayList<ContactDetailsDto> contacts = new ArrayList<>();
            // The key is the formatted number plus the display name. Rows repeating the same pair,
            // such as one number listed twice under one name, give one DTO, and the first row is
            // kept.
            HashSet<String> seenComposite = new HashSet<>();

            while (cursor.moveToNext()) {
               String number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
               String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
               // Rows missing a number or a name are skipped.
               if (number != null && displayName != null) {
                  String formattedNumber = PhoneNumbers.formatNumber(number);
                  String composite = formattedNumber + displayName;
                  if (seenComposite.add(composite)) {
                     long phoneId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                     Uri phoneUri = ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneId);
                     long contactId = cursor.getLong(cursor.getColumnIndexOrThrow("contact_id"));
                     Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                     int type = cursor.getInt(cursor.getColumnIndexOrThrow("data2"));
                     ContactDetailsDto dto = new ContactDetailsDto(phoneUri, contactUri, displayName, formattedNumber, type);
                     contacts.add(dto);
                  }
               }
            }

            cursor.close();
            // Called after the cursor is closed, also with an empty list when no row qualified.
            this.callback.onContactsLoaded(contacts);
         }
      }
   }
}
