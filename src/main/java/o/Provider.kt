package o

// Invoker through which the instance factory is called.
private var providerInvoker: ( () -> ProvidedInstance ) -> ProvidedInstance
    = { it() }

fun provide(): ProvidedInstance {
    // Goes through the invoker, so replacing it changes how every instance is created.
    return providerInvoker { InstanceFactory.create() as ProvidedInstance }
}
