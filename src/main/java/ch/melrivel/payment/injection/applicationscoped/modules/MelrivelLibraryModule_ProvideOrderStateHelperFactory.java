/*
 * Supplies OrderStateHelper from MelrivelLibraryModule with no other inputs. get calls the static
 * provideOrderStateHelper, which invokes the module's no-argument method and throws a
 * NullPointerException if it returns null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;
import o.OrderStateHelper;

public final class MelrivelLibraryModule_ProvideOrderStateHelperFactory implements Factory<OrderStateHelper> {
    private final MelrivelLibraryModule module;

    public MelrivelLibraryModule_ProvideOrderStateHelperFactory(MelrivelLibraryModule module) {
        this.module = module;
    }

    @Override
    public OrderStateHelper get() {
        return provideOrderStateHelper(module);
    }

    public static MelrivelLibraryModule_ProvideOrderStateHelperFactory create(MelrivelLibraryModule module) {
        return new MelrivelLibraryModule_ProvideOrderStateHelperFactory(module);
    }

    /**
     * Static, so a caller holding a module can get the value without building a factory; a null
     * module instance also ends in a NullPointerException, from the call itself.
     */
    public static OrderStateHelper provideOrderStateHelper(MelrivelLibraryModule instance) {
        OrderStateHelper orderStateHelper = instance.provideOrderStateHelper();
        if (orderStateHelper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return orderStateHelper;
    }
}
