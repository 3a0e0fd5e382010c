package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import ch.melrivel.injection.annotation.qualifier.UIContext
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import javax.inject.Inject

/**
 * Intents into other apps and the system settings that the P2P result screen offers.
 */
class SystemIntentFactory @Inject constructor(@UIContext private val context: Context) {

    /** The app's notification settings, to turn P2P notifications on. */
    fun createNotificationSettingsIntent(): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    companion object {
        /** The contacts app's new-contact form, filled with the contact's name and number. */
        @JvmStatic
        fun createAddContactIntent(contact: ContactDetailsDto?): Intent =
            Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, contact?.displayName)
                .putExtra(ContactsContract.Intents.Insert.PHONE, contact?.phoneNumber)

        /** An SMS to [phoneNumber] with [text] filled in. */
        @JvmStatic
        fun createSmsIntent(phoneNumber: String?, text: String): Intent =
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phoneNumber ?: "")))
                .putExtra("sms_body", text)
    }
}
