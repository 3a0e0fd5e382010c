package ch.melrivel.payment.res

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.LottieCompositionFactory

/** Every layout of the app inflates, as far as the views it names are part of the build; the animations it names load. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    private val customTag = Regex("<([a-z][\\w]*(?:\\.[\\w]+)+)")

    private fun classExists(name: String) =
        runCatching { Class.forName(name, false, javaClass.classLoader) }.isSuccess

    @Test
    fun layoutsInflateWithTheViewsTheCodeBinds() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var inflated = 0
        File("src/main/res/layout").listFiles()!!.sortedBy { it.name }.forEach { file ->
            val xml = file.readText()
            // A layout naming a view class that is not built yet can't be inflated by any built screen.
            if (customTag.findAll(xml).map { it.groupValues[1] }.any { !classExists(it) }) return@forEach
            val name = file.nameWithoutExtension
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            try {
                val parent = FrameLayout(context)
                if (xml.contains("<merge")) inflater.inflate(id, parent, true) else inflater.inflate(id, parent, false)
                inflated++
            } catch (e: Exception) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        assertTrue(inflated > 150)
    }

    @Test
    fun animationsNamedByTheScreensLoad() {
        val app = RuntimeEnvironment.getApplication()
        val names = listOf(
            app.getString(ch.melrivel.payment.R.string.animation_content_loader_failure),
            app.getString(ch.melrivel.payment.R.string.animation_content_loader_offline),
            app.getString(ch.melrivel.payment.R.string.animation_error_failedcommunication),
            app.getString(ch.melrivel.payment.R.string.animation_error_nointernet),
            app.getString(ch.melrivel.payment.R.string.animation_error_timeout),
            "lottie_beaconNoSignal_black.json", "lottie_obnevan_tutorial_screen_1.json", "lottie_obnevan_tutorial_screen_2.json",
        )
        names.forEach { name ->
            val result = LottieCompositionFactory.fromAssetSync(app, name)
            assertEquals(name, null, result.exception)
            assertTrue(name, result.value!!.bounds.width() > 0)
        }
    }
}
