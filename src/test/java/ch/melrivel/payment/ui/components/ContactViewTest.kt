/*
 * Builds a ContactView on an AppCompat-themed context and sets a contact that has no avatar and a
 * mobile number in international form. It then idles the main looper so the image load can finish
 * before the number and avatar views are read.
 */
package ch.melrivel.payment.ui.components

import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.components.contact.ContactView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A P2P contact row: its number in national form, and the initial when the Glide loader finds no avatar. */
@RunWith(RobolectricTestRunner::class)
class ContactViewTest {

    @Test
    fun contactWithoutAvatarShowsNationalNumberAndInitialAfterTheLoaderFails() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = ContactView(context)

        view.setContact(ContactDetailsDto(null, null, "Anna Muster", "+41791234567", Phone.TYPE_MOBILE))
        shadowOf(Looper.getMainLooper()).idle()

        // +41791234567 is shown in national form as 079 123 45 67, followed by the phone type's
        // label in parentheses.
        assertEquals("079 123 45 67 (Mobile)", view.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals("A", view.avatarPlaceholderView.text.toString())
        assertEquals(View.VISIBLE, view.avatarPlaceholderView.visibility)
        // The avatar view is INVISIBLE rather than GONE, so it keeps its place while the
        // placeholder shows the first letter of Anna Muster.
        assertEquals(View.INVISIBLE, view.avatarView.visibility)
    }
}
