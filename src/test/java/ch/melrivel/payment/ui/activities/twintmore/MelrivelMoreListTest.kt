package ch.melrivel.payment.ui.activities.twintmore

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import o.IconUrlResolver
import o.ImageLoader
import o.ImageLoaderFactory
import o.MoreListAdapter
import o.StringResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Melrivel+ catalogue list: what a row shows of its backend item, and its click. */
@RunWith(RobolectricTestRunner::class)
class MelrivelMoreListTest {
    private val loaded = mutableListOf<Uri?>()
    private val loader = object : ImageLoader() {
        override fun load(uri: Uri?, view: ImageView) { loaded += uri }
        override fun load(uri: Uri, view: ImageView, callback: Callback) = error("unused")
        override fun preload(uri: Uri, callback: Callback) = error("unused")
        override fun load(bytes: ByteArray, view: ImageView) = error("unused")
        override fun preload(bytes: ByteArray, callback: Callback) = error("unused")
        override fun clear(view: View) = error("unused")
    }
    private val loaders = object : ImageLoaderFactory {
        override fun imageLoaderFor(view: View): ImageLoader = loader
        override fun imageLoaderFor(activity: Activity): ImageLoader = error("unused")
        override fun imageLoaderFor(fragment: Fragment): ImageLoader = error("unused")
        override fun stringFor(activity: Activity): StringResources = error("unused")
        override fun stringFor(fragment: Fragment): StringResources = error("unused")
    }
    private val clicked = mutableListOf<MelrivelMoreListItem>()

    private fun row(item: MelrivelMoreListItem): View {
        val adapter = MoreListAdapter(loaders, IconUrlResolver { "https://assets.example/${it.iconPath}" }) { clicked += it }
        adapter.submitList(listOf(item))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
        val holder: RecyclerView.ViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun item(iconPath: String?) = MelrivelMoreListItem().apply {
        messageTypeId = "parking"
        title = "Parking"
        description = "<b>Pay</b> for parking"
        this.iconPath = iconPath
    }

    @Test
    fun rowShowsTheItemAndOpensIt() {
        val item = item("icons/parking.png")
        val view = row(item)
        assertEquals("Parking", view.findViewById<TextView>(R.id.title_textView).text.toString())
        assertEquals("Pay for parking", view.findViewById<TextView>(R.id.description_textView).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.icon_imageView).visibility)
        assertEquals(listOf(Uri.parse("https://assets.example/icons/parking.png")), loaded)

        view.performClick()
        assertSame(item, clicked.single())
    }

    @Test
    fun rowWithoutIconHidesItAndLoadsNothing() {
        val view = row(item(null))
        assertEquals(View.GONE, view.findViewById<View>(R.id.icon_imageView).visibility)
        assertTrue(loaded.isEmpty())
    }
}
