/*
 * Binds DaggerViewModelFactory to the ViewModelProvider.Factory interface, so anyone injecting
 * that interface receives this implementation.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import androidx.lifecycle.ViewModelProvider

import ch.melrivel.payment.injection.DaggerViewModelFactory

import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: DaggerViewModelFactory): ViewModelProvider.Factory

}
