/*
 * A Dagger Factory that builds a new MerchantDelegate on each get() call, taking one instance from
 * each of its six providers. Because the constructor is private, create is the only way to obtain
 * a factory.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class MerchantCallbackAdapterFactory private constructor(private val targetProvider: Provider<Any>, private val toProvider: Provider<ConnectionResponseCallback>, private val errorProvider: Provider<ErrorReporter>, private val extraTargetProvider: Provider<Any>, private val ratingProvider: Provider<Dispatcher>, private val proxyProvider: Provider<MerchantStateEmitter>) : Factory {
  override fun get(): Any {
    val target = targetProvider.get()
    val callbackFactory = toProvider.get()
    val errorReporter = errorProvider.get()
    val extraTarget = extraTargetProvider.get()
    val dispatcher = ratingProvider.get()
    val stateEmitter = proxyProvider.get()
    // The arguments go in the order target, callback factory, error reporter, extra target,
    // dispatcher, state emitter, the same order MerchantCallbackAdapter uses in its superclass
    // call.
    return MerchantDelegate(target, callbackFactory, errorReporter, extraTarget, dispatcher, stateEmitter)
  }

  companion object {
    @JvmStatic
    fun create(
      targetProvider: Provider<Any>,
      toProvider: Provider<ConnectionResponseCallback>,
      errorProvider: Provider<ErrorReporter>,
      extraTargetProvider: Provider<Any>,
      ratingProvider: Provider<Dispatcher>,
      proxyProvider: Provider<MerchantStateEmitter>,
    ): MerchantCallbackAdapterFactory {
      // Stores the providers without calling them; each one is called only when get() runs.
      return MerchantCallbackAdapterFactory(targetProvider, toProvider, errorProvider, extraTargetProvider, ratingProvider, proxyProvider)
    }
  }
}
