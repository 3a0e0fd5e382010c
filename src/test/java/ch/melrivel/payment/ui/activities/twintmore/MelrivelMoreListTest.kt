/*
 * Covers two view paths of the Melrivel+ catalogue. The first binds a list row without an icon
 * through MoreListAdapter; the second binds a featured card through
 * MelrivelMoreFeaturedItemViewHolder on a view tree built by hand. A stub ImageLoader records each
 * URI passed to its plain load method and calls error in every other method. The factory hands
 * that loader out only for views and calls error for the rest, so any other image or string path
 * the code takes fails the test. The row helper runs the adapter's create and bind for position 0
 * with a single submitted item.
 */
package ch.melrivel.payment.ui.activities.twintmore

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFeaturedItemViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import o.IconUrlResolver
import o.ImageLoader
import o.ImageLoaderFactory
import o.MoreListAdapter
import o.StringResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Melrivel+ catalogue's branches its screen test does not take: a list row without an icon, a featured card's label and promotion. */
@RunWith(RobolectricTestRunner::class)
class MelrivelMoreListTest {
    /**
     * Filled only by the stub loader; being a field, it starts empty for each test instance.
     */
    private val loaded = mutableListOf<Uri?>()
    /**
     * Only load(uri, view) records anything; every other override calls error, so a call to any of
     * them fails the test.
     */
    private val loader = object : ImageLoader() {
        override fun load(uri: Uri?, view: ImageView) { loaded += uri }
        override fun load(uri: Uri, view: ImageView, callback: Callback) = error("unused")
        override fun preload(uri: Uri?, callback: Callback) = error("unused")
        override fun load(bytes: ByteArray, view: ImageView) = error("unused")
        override fun preload(bytes: ByteArray, callback: Callback) = error("unused")
        override fun clear(view: View) = error("unused")
    }
    /**
     * Only imageLoaderFor(view) is answered, with the same recording loader.
     */
    private val loaders = object : ImageLoaderFactory {
        override fun imageLoaderFor(view: View): ImageLoader = loader
        override fun imageLoaderFor(activity: Activity): ImageLoader = error("unused")
        override fun imageLoaderFor(fragment: Fragment): ImageLoader = error("unused")
        override fun stringFor(activity: Activity): StringResources = error("unused")
        override fun stringFor(fragment: Fragment): StringResources = error("unused")
    }

    private fun row(item: MelrivelMoreListItem): View {
        // The resolver appends the item's icon path to a fixed host, and the item click callback
        // does nothing.
        val adapter = MoreListAdapter(loaders, IconUrlResolver { "https://assets.example/${it.iconPath}" }) {}
        adapter.submitList(listOf(item))
        // Gives the row an AppCompat light theme to be created under.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
        // Uses the adapter's own view type for position 0, so the created holder matches the item.
        val holder: RecyclerView.ViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    /**
     * The description carries HTML markup; only the icon path differs between calls.
     */
    private fun item(iconPath: String?) = MelrivelMoreListItem().apply {
        messageTypeId = "parking"
        title = "Parking"
        description = "<b>Pay</b> for parking"
        this.iconPath = iconPath
    }

    @Test
    fun rowWithoutIconHidesItAndLoadsNothing() {
        val view = row(item(null))
        // A null icon path hides the icon and never reaches the loader.
        assertEquals(View.GONE, view.findViewById<View>(R.id.icon_imageView).visibility)
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun featuredCardShowsLabelAndPromoOnlyWhenGiven() {
        // The holder looks up its views by these ids, so a plain tree holding those ids is all it
        // needs.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val card = FrameLayout(context)
        val ids = listOf(R.id.title_textView, R.id.description_textView, R.id.promoText_textView, R.id.feature_type_textView)
        ids.forEach { card.addView(TextView(context).apply { id = it }) }
        card.addView(FrameLayout(context).apply { id = R.id.promoTextContainer })
        card.addView(CardView(context).apply { id = R.id.cardView })
        card.addView(ImageView(context).apply { id = R.id.icon_imageView })
        card.addView(ImageView(context).apply { id = R.id.close_imageView })
        val opened = mutableListOf<MelrivelMoreFeaturedItem>()
        val closed = mutableListOf<MelrivelMoreFeaturedItem>()
        // This resolver returns the icon path itself, and the two lists record the open and close
        // callbacks.
        val holder = MelrivelMoreFeaturedItemViewHolder(card, loaders, IconUrlResolver { it.iconPath }, { opened += it }, { closed += it })
        val labelView = card.findViewById<TextView>(R.id.feature_type_textView)

        // #FF0000 parses to Color.RED, which is applied as the label's background tint.
        val featured = MelrivelMoreFeaturedItem().apply {
            title = "Gift cards"; description = "New"; label = "Top"; labelBackgroundColor = "#FF0000"; promotionalText = "10% off"
        }
        holder.bind(featured)
        assertEquals("Top", labelView.text.toString())
        // The tint is compared as a single-color ColorStateList.
        assertEquals(ColorStateList.valueOf(Color.RED), labelView.backgroundTintList)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.promoTextContainer).visibility)
        assertEquals("10% off", card.findViewById<TextView>(R.id.promoText_textView).text.toString())
        // No icon path is set, so the icon is hidden here too.
        assertEquals(View.GONE, card.findViewById<View>(R.id.icon_imageView).visibility)

        // The same holder is rebound. red-ish can't be parsed as a color, and the tint is reset to
        // null rather than keeping the red. Without promotional text the container becomes
        // INVISIBLE, not GONE, so it still takes up its space.
        holder.bind(MelrivelMoreFeaturedItem().apply { title = "Tickets"; description = ""; labelBackgroundColor = "red-ish" })
        assertNull(labelView.backgroundTintList)
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.promoTextContainer).visibility)

        // The close icon fires only the close callback, with the item bound last.
        card.findViewById<View>(R.id.close_imageView).performClick()
        assertEquals("Tickets", closed.single().title)
        assertTrue(opened.isEmpty())
    }
}
