/*
 * Builds the ContactView used by P2PResultContactItem's AndroidView, configured once at creation.
 * It sets wrap-content width and a fixed height from the dimen the composable also applies, text
 * sizes, a white avatar with a placeholder drawable, and a hidden phone type. Being a function
 * object, it is passed directly as the factory.
 */
package o

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.contact.ContactView

object ContactViewFactory : (Context) -> ContactView {
    override fun invoke(context: Context): ContactView {
        return ContactView(context).apply {
            setSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.p2p_result_contact_item_height)
            )

            // getDimensionPixelSize rounds to whole pixels before the value becomes a Float.
            setContactTextSize(
                context.resources.getDimensionPixelSize(R.dimen.p2p_result_contact_text_size).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.p2p_result_number_text_size).toFloat()
            )

            setAvatar(
                context.getColor(R.color.white),
                AppCompatResources.getDrawable(context, R.drawable.avatar_placeholder_solid)
            )
            setShowPhoneType(false)
        }
    }
}
