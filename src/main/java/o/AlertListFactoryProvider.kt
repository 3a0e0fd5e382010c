/*
 * A singleton provider whose get() builds a new AlertListFactory on every call, with the single
 * instance held in a lazily initialised holder object.
 */
package o

class AlertListFactoryProvider : InstanceProvider {
  override fun get(): Any = AlertListFactory()

  companion object {

    @JvmStatic
    fun instance(): AlertListFactoryProvider = Holder.INSTANCE
  }

  private object Holder {
    val INSTANCE = AlertListFactoryProvider()
  }
}
