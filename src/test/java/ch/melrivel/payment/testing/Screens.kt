package ch.melrivel.payment.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/*
 * What the screen tests share: running the main looper while background work (the replacement
 * server's answers) comes back, and reading what a screen shows.
 */

/** Points the app's component at the replacement [server]. */
fun useServer(server: BackendServer) {
    (ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent)
        .baseUrlResolver().customBaseUrl = server.url()
}

/** Runs the main looper at least once, with short pauses, until [done] holds or 15 s have passed. */
fun idleUntil(done: () -> Boolean) = idleUntil(0, done)

/**
 * [idleUntil], the main looper's clock moving on by [stepMillis] each time (for what waits on delays or frames, such as
 * a navigation host's screens).
 */
fun idleUntil(stepMillis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    do {
        if (stepMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis)) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (!done() && System.currentTimeMillis() < end)
}

/** The first result of [find] that is not null, looked for as [idleUntil] waits; fails when none comes. */
fun <T> waitFor(find: () -> T?): T {
    var found: T? = null
    idleUntil { find().also { found = it } != null }
    return found ?: find()!!
}

/**
 * The Compose semantics nodes under [view], merged as a user meets them, or [unmerged]; with [layout], each
 * Compose view is measured and laid out first.
 */
fun nodes(view: View, unmerged: Boolean = false, layout: Boolean = false): List<SemanticsNode> =
    (if (view is ViewRootForTest) view.also { if (layout) it.measureAndLayoutForTest() }.semanticsOwner
        .let { if (unmerged) it.unmergedRootSemanticsNode else it.rootSemanticsNode }.let(::flatten) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it), unmerged, layout) } } ?: emptyList())

private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

/** The first Compose node under [view] (laid out) that passes [test], as the main looper's clock moves on by 100 ms steps; fails with the texts shown. */
fun waitForNode(view: View, test: (SemanticsNode) -> Boolean): SemanticsNode {
    idleUntil(100) { nodes(view, layout = true).any(test) }
    return nodes(view, layout = true).firstOrNull(test) ?: throw AssertionError(nodes(view, layout = true).map { it.text() }.toString())
}

/** Every text under [view]: its text views' and its Compose nodes' (unmerged). */
fun texts(view: View): List<String> =
    nodes(view, unmerged = true).map { it.text() }.filter { it.isNotEmpty() } + viewTexts(view)

private fun viewTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}
