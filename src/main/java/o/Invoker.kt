package o

/** Hands out the security core that signs the registration; null while there is none. */
interface Invoker {
  fun secCore(): SecCoreContext?
}
