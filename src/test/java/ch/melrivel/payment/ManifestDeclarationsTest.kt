/*
 * Finds the compiled class tree from the location of MelrivelApplication's class file and walks
 * every class file in it. Each class is loaded without initialization; concrete, non-anonymous
 * Activity and Service subclasses are then looked up in the package manager, and the names it does
 * not know are collected.
 */
package ch.melrivel.payment

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest declares every activity and service the build compiles: a screen missing there can't be started on a device. */
@RunWith(RobolectricTestRunner::class)
class ManifestDeclarationsTest {
    @Test
    fun everyActivityAndServiceInTheBuildIsDeclared() {
        val context = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val application = javaClass.classLoader.getResource("ch/melrivel/payment/MelrivelApplication.class")
        // Four steps up lead from ch/melrivel/payment/MelrivelApplication.class through payment,
        // melrivel and ch to the root of the tree.
        val classes = File(application.toURI()).parentFile.parentFile.parentFile.parentFile
        // Passing false to Class.forName runs no static initializers, and classes that fail to
        // load are dropped by runCatching.
        val undeclared = classes.walk()
            .filter { it.isFile && it.name.endsWith(".class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filterNot { it.startsWith("android.") || it.startsWith("androidx.") }
            .mapNotNull { name -> runCatching { Class.forName(name, false, javaClass.classLoader) }.getOrNull() }
            .filter { !Modifier.isAbstract(it.modifiers) && !it.isAnonymousClass }
            .filter { Activity::class.java.isAssignableFrom(it) || Service::class.java.isAssignableFrom(it) }
            .filterNot { declared(context.packageManager, ComponentName(context, it)) }
            .map { it.name }
            .sorted()
            .toList()

        // Comparing with an empty list makes a failure print the undeclared names.
        assertEquals(emptyList<String>(), undeclared)
    }

    /**
     * The package manager throws NameNotFoundException for an undeclared component, and
     * runCatching turns that into false.
     */
    private fun declared(packageManager: PackageManager, component: ComponentName): Boolean =
        runCatching { packageManager.getActivityInfo(component, 0) }.isSuccess ||
            runCatching { packageManager.getServiceInfo(component, 0) }.isSuccess
}
