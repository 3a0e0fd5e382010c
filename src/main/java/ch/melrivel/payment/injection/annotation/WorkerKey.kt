/*
 * Dagger map-key annotation for provider functions that keys each multibound map entry by a
 * ListenableWorker subclass.
 */
package ch.melrivel.payment.injection.annotation

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WorkerKey(val value: KClass<out ListenableWorker>)
