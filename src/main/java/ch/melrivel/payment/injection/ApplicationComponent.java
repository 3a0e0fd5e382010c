package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.MelrivelApplication;

import common.Injector;

/**
 * Root graph; application-scoped bindings are shared by every subcomponent created beneath it.
 */
@ApplicationScoped
public interface ApplicationComponent extends Injector<MelrivelApplication> {

    abstract class Builder extends Injector.InjectorBuilder<MelrivelApplication> {
    }
}
